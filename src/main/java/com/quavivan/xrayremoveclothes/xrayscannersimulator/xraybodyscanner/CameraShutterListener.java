package com.quavivan.xrayremoveclothes.xrayscannersimulator.xraybodyscanner;

import android.hardware.Camera;

/** Camera shutter callback that does nothing. */
class CameraShutterListener implements Camera.ShutterCallback {

    /** The parent CameraAct instance. */
    final CameraAct cameraAct;

    /**
     * Instantiates a new camera shutter listener.
     *
     * @param act
     *            the CameraAct instance
     */
    CameraShutterListener(CameraAct act) {
        this.cameraAct = act;
    }

    /**
     * Left empty: takePicture takes this callback, but nothing needs to happen at the capture
     * moment.
     */
    @Override
    public void onShutter() {
    }
}
