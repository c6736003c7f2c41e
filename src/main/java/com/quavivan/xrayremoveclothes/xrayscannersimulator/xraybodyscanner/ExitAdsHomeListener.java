package com.quavivan.xrayremoveclothes.xrayscannersimulator.xraybodyscanner;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;

/** Listener on the ads exit screen that returns to the main activity. */
class ExitAdsHomeListener implements View.OnClickListener {

    /** The parent A1_Exit_Ads instance. */
    final A1_Exit_Ads exitAds;

    /**
     * Instantiates a new exit ads home listener.
     *
     * @param exitAds
     *            the A1_Exit_Ads instance
     */
    ExitAdsHomeListener(A1_Exit_Ads exitAds) {
        this.exitAds = exitAds;
    }

    /**
     * The lint suppression covers FLAG_ACTIVITY_CLEAR_TASK, which needs API 11. Finishing this
     * screen after launching MainAct keeps it from being reached again with Back.
     */
    @SuppressLint("InlinedApi")
    @Override
    public void onClick(final View view) {
        Intent homeIntent = new Intent(exitAds, MainAct.class);
        homeIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        homeIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        exitAds.startActivity(homeIntent);
        exitAds.finish();
    }
}
