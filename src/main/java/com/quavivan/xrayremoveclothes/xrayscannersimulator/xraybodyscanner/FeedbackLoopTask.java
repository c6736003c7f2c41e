package com.quavivan.xrayremoveclothes.xrayscannersimulator.xraybodyscanner;

import android.os.AsyncTask;

/** AsyncTask that runs a vibration/sound feedback loop. */
class FeedbackLoopTask extends AsyncTask<Void, Void, Void> {

    /** The parent CameraAct instance. */
    final CameraAct cameraAct;

    /**
     * Instantiates a new feedback loop task.
     *
     * @param act
     *            the CameraAct instance
     */
    FeedbackLoopTask(CameraAct act) {
        this.cameraAct = act;
    }

    @Override
    protected Void doInBackground(Void... params) {
        // The do-while plays one round of sound and vibration even if recording is already false;
        // both settings default to true when never saved.
        do {
            if (cameraAct.prefs.getBoolean("bool_sound", true)) {
                cameraAct.startSound();
            }

            if (cameraAct.prefs.getBoolean("bool_vibrates", true)) {
                cameraAct.vibrator.vibrate(100L);
            }

        } while (cameraAct.recording);

        return null;
    }
}
