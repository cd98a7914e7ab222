// Stand-in for the GroMore ad SDK's mediation privacy switches, which the app sets by overriding
// them.
package com.bytedance.sdk.openadsdk.mediation.init;

public abstract class MediationPrivacyConfig {
    public abstract boolean isLimitPersonalAds();

    public abstract boolean isProgrammaticRecommend();
}
