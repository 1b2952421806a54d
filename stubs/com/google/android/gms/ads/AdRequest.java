package com.google.android.gms.ads;

/**
 * Stand-in for AdMob's ad request, made by its builder.
 */
public final class AdRequest {

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
