/*
 * Click handler that starts the help activity from the main activity and then shows an
 * interstitial.
 */
package com.quavivan.xrayremoveclothes.xrayscannersimulator.xraybodyscanner;

import android.content.Intent;
import android.view.View;

class HelpClickListener implements View.OnClickListener {
    final MainAct activity;
    HelpClickListener(MainAct act){
        activity = act;
    }
    @Override
    public void onClick(View v) {
        Intent i = new Intent(activity, HelpAct.class);
        activity.startActivity(i);
        // Called only after startActivity has returned.
        activity.showInterstitial();
    }
}
