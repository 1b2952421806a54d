package com.google.android.gms.ads;

import android.app.AlertDialog;
import android.content.Context;

/**
 * Stand-in for AdMob's interstitial ad: loading succeeds at once and showing opens a plain
 * placeholder dialog. No ad server is reached.
 */
public final class InterstitialAd {

    private final Context context;
    private boolean loaded;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    public void loadAd(AdRequest request) {
        loaded = true;
    }

    /** Whether an ad is loaded. */
    public boolean isLoaded() {
        return loaded;
    }

    /** Shows the ad. */
    public void show() {
        // Shows even with nothing loaded, unlike Mobile Ads.
        new AlertDialog.Builder(context).setMessage("Interstitial ad").setPositiveButton(android.R.string.ok, null).show();
    }
}
