// Stand-in for the Pangle / CSJ ad SDK (com.bytedance.sdk.openadsdk); not the real SDK: it loads no ads.
package com.bytedance.sdk.openadsdk;

/**
 * Which ad to load: the code id and the accepted image size.
 */
public class AdSlot {
    private final String codeId;
    private final int imgAcceptedWidth;
    private final int imgAcceptedHeight;

    private AdSlot(Builder builder) {
        this.codeId = builder.codeId;
        this.imgAcceptedWidth = builder.imgAcceptedWidth;
        this.imgAcceptedHeight = builder.imgAcceptedHeight;
    }

    public static class Builder {
        private String codeId;
        private int imgAcceptedWidth;
        private int imgAcceptedHeight;

        public Builder setCodeId(String codeId) {
            this.codeId = codeId;
            return this;
        }

        public Builder setImageAcceptedSize(int width, int height) {
            this.imgAcceptedWidth = width;
            this.imgAcceptedHeight = height;
            return this;
        }

        public AdSlot build() {
            return new AdSlot(this);
        }
    }
}
