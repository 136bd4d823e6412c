package com.google.android.gms.ads;

import android.content.Context;

/** Stand-in for the ad service (not reachable here): it loads nothing and never shows an ad. */
public class InterstitialAd {

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
    }

    public void loadAd(AdRequest adRequest) {
    }
}
