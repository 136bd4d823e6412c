package com.google.android.gms.ads;

/** Stand-in for the ad service: the callback an interstitial calls when it closes. */
public abstract class AdListener {

    public void onAdClosed() {
    }
}
