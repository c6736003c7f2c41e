package com.quavivan.xrayremoveclothes.xrayscannersimulator.xraybodyscanner;

import com.google.android.gms.ads.AdListener;

/** Listener for when ads are closed in the main activity. */
class MainAdListener extends AdListener {

    /** The parent MainAct instance. */
    final MainAct act;

    /**
     * Instantiates a new main ad listener.
     *
     * @param act
     *            the MainAct instance
     */
    MainAdListener(MainAct act) {
        this.act = act;
    }

    @Override
    public void onAdClosed() {
        // Each closed interstitial triggers loading a new one through loadInterstitial.
        act.loadInterstitial();
    }
}
