package com.quavivan.xrayremoveclothes.xrayscannersimulator.xraybodyscanner;

import android.widget.CompoundButton;

/** Listener for the vibration toggle switch. */
class VibrationToggleListener implements CompoundButton.OnCheckedChangeListener {

    /** The parent SettingAct instance. */
    final SettingAct settingsAct;

    /**
     * Instantiates a new vibration toggle listener.
     *
     * @param act
     *            the SettingAct instance
     */
    VibrationToggleListener(SettingAct act) {
        this.settingsAct = act;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Stores the switch state under "bool_vibrates", the key FeedbackLoopTask reads with a
        // default of true. commit() writes synchronously before returning.
        if (isChecked) {
            settingsAct.preferencesEditor.putBoolean("bool_vibrates", true);
            settingsAct.preferencesEditor.commit();
        } else {
            settingsAct.preferencesEditor.putBoolean("bool_vibrates", false);
            settingsAct.preferencesEditor.commit();
        }
    }
}
