/*
 * Click handler that opens the gender selection screen, but only once the main activity reports
 * both storage and camera permission.
 */
package com.quavivan.xrayremoveclothes.xrayscannersimulator.xraybodyscanner;

import android.content.Intent;
import android.view.View;

class StartGenderClickListener implements View.OnClickListener {
    final MainAct activity;
    StartGenderClickListener(MainAct act){
    activity = act;
    }
    @Override
    public void onClick(View view) {
        try {
            // The camera check runs only if the storage check returns true, and either returning
            // false skips the launch.
            if (activity.requestStoragePermission() && activity.requestCameraPermission()) {

                Intent i = new Intent(activity, SelectGendar.class);
                activity.startActivity(i);
            }
        } catch (Exception e) {
            // failures while opening the gender screen are ignored
        }
    }
}
