package com.google.android.gms.ads;

import android.app.AlertDialog;
import android.content.Context;

import d.e.b.a.a.d_2;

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

    public void a(d_2 request) {
        loaded = true;
    }

    /** Whether an ad is loaded. */
    public boolean a() {
        return loaded;
    }

    /** Shows the ad. */
    public void b() {
        new AlertDialog.Builder(context).setMessage("Interstitial ad").setPositiveButton(android.R.string.ok, null).show();
    }
}
