package com.quavivan.xrayremoveclothes.xrayscannersimulator.xraybodyscanner;

import com.google.android.gms.ads.AdListener;

/** Listener for when ads are closed in the image display screen. */
class ImageDisplayAdListener extends AdListener {

    /** The parent ImageDisplayScreen instance. */
    final ImageDisplayScreen screen;

    /**
     * Instantiates a new image display ad listener.
     *
     * @param screen
     *            the ImageDisplayScreen instance
     */
    ImageDisplayAdListener(ImageDisplayScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onAdClosed() {
        // Each closed interstitial triggers loading a new one through loadInterstitial.
        screen.loadInterstitial();
    }
}
