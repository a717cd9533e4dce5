// Stand-in for the Xzy ad SDK (com.lorreria.adsdk); not the real SDK.
package com.lorreria.adsdk.config;

/**
 * The SDK's settings, made with XzyAdConfigBuilder (no ad is shown, so none is kept).
 */
public class XzyAdConfig {
    public static class XzyAdConfigBuilder {
        public XzyAdConfigBuilder withLogEnabled(boolean logEnabled) {
            return this;
        }

        public XzyAdConfigBuilder withTagEnabled(boolean tagEnabled) {
            return this;
        }

        public XzyAdConfigBuilder withConfigName(String configName) {
            return this;
        }

        public XzyAdConfigBuilder withSplashBgResId(int splashBgResId) {
            return this;
        }

        public XzyAdConfig build() {
            return new XzyAdConfig();
        }
    }
}
