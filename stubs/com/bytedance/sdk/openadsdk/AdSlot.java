// Stand-in for the GroMore ad SDK's ad request: the placeholder ads are the same for every slot
// and user, so the builder only takes what the app sets.
package com.bytedance.sdk.openadsdk;

public class AdSlot {
    /**
     * Keeps nothing, unlike the real builder.
     */
    public static class Builder {
        public Builder setCodeId(String codeId) {
            return this;
        }

        public Builder setUserID(String userId) {
            return this;
        }

        public Builder setMediaExtra(String mediaExtra) {
            return this;
        }

        public AdSlot build() {
            return new AdSlot();
        }
    }
}
