// Stand-in for the Pangle / CSJ ad SDK (com.bytedance.sdk.openadsdk); not the real SDK: it loads no ads.
package com.bytedance.sdk.openadsdk;

/**
 * Which ad to load: the code id and the accepted image size (no ad is loaded, so neither is kept).
 */
public class AdSlot {
    public static class Builder {
        public Builder setCodeId(String codeId) {
            return this;
        }

        public Builder setImageAcceptedSize(int width, int height) {
            return this;
        }

        public AdSlot build() {
            return new AdSlot();
        }
    }
}
