// Stand-in for the GroMore ad SDK's config: the placeholder ads need none of its settings, so the
// builder only takes them; TTAdSdk keeps the built config.
package com.bytedance.sdk.openadsdk;

public final class TTAdConfig {
    public static class Builder {
        public Builder appId(String appId) {
            return this;
        }

        public Builder appName(String appName) {
            return this;
        }

        public Builder useMediation(boolean useMediation) {
            return this;
        }

        public Builder debug(boolean debug) {
            return this;
        }

        public Builder themeStatus(int themeStatus) {
            return this;
        }

        public Builder supportMultiProcess(boolean supportMultiProcess) {
            return this;
        }

        public Builder customController(TTCustomController customController) {
            return this;
        }

        /**
         * Returns an empty config; none of the set values are kept.
         */
        public TTAdConfig build() {
            return new TTAdConfig();
        }
    }
}
