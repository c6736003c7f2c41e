package com.quavivan.xrayremoveclothes.xrayscannersimulator.xraybodyscanner;

import android.content.Intent;
import android.view.View;

/** Listener for the share button in image display screen. */
class ShareButtonListener implements View.OnClickListener {

    /** The parent ImageDisplayScreen instance. */
    final ImageDisplayScreen screen;

    /**
     * Instantiates a new share button listener.
     *
     * @param screen
     *            the ImageDisplayScreen instance
     */
    ShareButtonListener(ImageDisplayScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View v) {
        try {
            // Must be set to 1 before Activity_SharePic starts, so ShareImageListener shares
            // ImageDisplayScreen.imagePath rather than the saved-photo path.
            AppState.sourceMode = 1;
            Intent i = new Intent(screen, Activity_SharePic.class);
            screen.startActivity(i);
            screen.showInterstitial();
        } catch (Exception e) {
        }
    }
}
