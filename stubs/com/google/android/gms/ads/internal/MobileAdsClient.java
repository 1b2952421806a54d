package com.google.android.gms.ads.internal;

import android.content.Context;

/**
 * Stand-in for the Mobile Ads SDK's start-up: keeps the app id it was initialized with. No ad
 * server is reached.
 */
public final class MobileAdsClient {

    private static final MobileAdsClient INSTANCE = new MobileAdsClient();

    /** The app id, or null before initialization. */
    public String appId;

    public static MobileAdsClient getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context, String appId, Runnable onComplete) {
        this.appId = appId;
        if (onComplete != null) {
            onComplete.run();
        }
    }
}
