package com.quavivan.xrayremoveclothes.xrayscannersimulator.xraybodyscanner;

import android.widget.CompoundButton;

/** Listener for the flash toggle switch. */
class FlashToggleListener implements CompoundButton.OnCheckedChangeListener {

    /** The parent SettingAct instance. */
    final SettingAct settingsAct;

    /**
     * Instantiates a new flash toggle listener.
     *
     * @param act
     *            the SettingAct instance
     */
    FlashToggleListener(SettingAct act) {
        this.settingsAct = act;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Stores the switch state under "bool_flash"; both branches differ only in the stored
        // value. commit() writes synchronously before returning.
        if (isChecked) {
            settingsAct.preferencesEditor.putBoolean("bool_flash", true);
            settingsAct.preferencesEditor.commit();
        } else {
            settingsAct.preferencesEditor.putBoolean("bool_flash", false);
            settingsAct.preferencesEditor.commit();
        }
    }
}
