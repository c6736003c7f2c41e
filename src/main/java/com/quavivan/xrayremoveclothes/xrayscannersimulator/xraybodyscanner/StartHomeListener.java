package com.quavivan.xrayremoveclothes.xrayscannersimulator.xraybodyscanner;

import android.content.Intent;
import android.view.View;

/** Listener on the start screen that opens the main activity. */
class StartHomeListener implements View.OnClickListener {

    /** The parent Start instance. */
    final Start startScreen;

    /**
     * Instantiates a new start home listener.
     *
     * @param startScreen
     *            the Start instance
     */
    StartHomeListener(Start startScreen) {
        this.startScreen = startScreen;
    }

    @Override
    public void onClick(final View view) {
        // Finishing the start screen after launching MainAct removes it from the back stack, so
        // Back from MainAct does not return here.
        Intent homeIntent = new Intent(this.startScreen, MainAct.class);
        startScreen.startActivity(homeIntent);
        startScreen.finish();
    }
}
