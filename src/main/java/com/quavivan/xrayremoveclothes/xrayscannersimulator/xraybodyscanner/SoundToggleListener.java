package com.quavivan.xrayremoveclothes.xrayscannersimulator.xraybodyscanner;

import android.widget.CompoundButton;

/** Listener for the sound toggle switch. */
class SoundToggleListener implements CompoundButton.OnCheckedChangeListener {

    /** The parent SettingAct instance. */
    final SettingAct settingsAct;

    /**
     * Instantiates a new sound toggle listener.
     *
     * @param act
     *            the SettingAct instance
     */
    SoundToggleListener(SettingAct act) {
        this.settingsAct = act;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Stores the switch state under "bool_sound", the key FeedbackLoopTask reads with a
        // default of true. commit() writes synchronously before returning.
        if (isChecked) {
            settingsAct.preferencesEditor.putBoolean("bool_sound", true);
            settingsAct.preferencesEditor.commit();
        } else {
            settingsAct.preferencesEditor.putBoolean("bool_sound", false);
            settingsAct.preferencesEditor.commit();
        }
    }
}
