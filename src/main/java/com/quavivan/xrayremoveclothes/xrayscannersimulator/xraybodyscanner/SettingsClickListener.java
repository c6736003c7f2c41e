/*
 * Click handler that starts the settings activity from the main activity and then shows an
 * interstitial.
 */
package com.quavivan.xrayremoveclothes.xrayscannersimulator.xraybodyscanner;

import android.content.Intent;
import android.view.View;

class SettingsClickListener implements View.OnClickListener {
    final MainAct activity;
    SettingsClickListener(MainAct act){
        activity = act;
    }
    @Override
    public void onClick(View v) {
        Intent i = new Intent(activity, SettingAct.class);
        activity.startActivity(i);
        // Runs on every click, after the settings screen has been launched.
        activity.showInterstitial();
    }
}
