// Stand-in for the Xzy ad SDK (com.lorreria.adsdk); not the real SDK.
package com.lorreria.adsdk.config;

/**
 * The SDK's settings, made with XzyAdConfigBuilder.
 */
public class XzyAdConfig {
    private final boolean logEnabled;
    private final boolean tagEnabled;
    private final String configName;
    private final int splashBgResId;

    private XzyAdConfig(XzyAdConfigBuilder builder) {
        this.logEnabled = builder.logEnabled;
        this.tagEnabled = builder.tagEnabled;
        this.configName = builder.configName;
        this.splashBgResId = builder.splashBgResId;
    }

    public static class XzyAdConfigBuilder {
        private boolean logEnabled;
        private boolean tagEnabled;
        private String configName;
        private int splashBgResId;

        public XzyAdConfigBuilder withLogEnabled(boolean logEnabled) {
            this.logEnabled = logEnabled;
            return this;
        }

        public XzyAdConfigBuilder withTagEnabled(boolean tagEnabled) {
            this.tagEnabled = tagEnabled;
            return this;
        }

        public XzyAdConfigBuilder withConfigName(String configName) {
            this.configName = configName;
            return this;
        }

        public XzyAdConfigBuilder withSplashBgResId(int splashBgResId) {
            this.splashBgResId = splashBgResId;
            return this;
        }

        public XzyAdConfig build() {
            return new XzyAdConfig(this);
        }
    }
}
