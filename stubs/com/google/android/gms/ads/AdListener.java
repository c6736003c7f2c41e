/*
 * Stand-in for the ad service's AdListener: the app overrides onAdClosed, which InterstitialAd's
 * stand-in calls when its interstitial is closed.
 */
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdClosed() {
    }
}
