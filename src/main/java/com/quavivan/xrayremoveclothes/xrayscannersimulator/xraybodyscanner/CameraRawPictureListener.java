package com.quavivan.xrayremoveclothes.xrayscannersimulator.xraybodyscanner;

import android.hardware.Camera;

/** Camera callback for raw picture data (empty stub). */
class CameraRawPictureListener implements Camera.PictureCallback {

    /** The parent CameraAct instance. */
    final CameraAct cameraAct;

    /**
     * Instantiates a new camera raw picture listener.
     *
     * @param act
     *            the CameraAct instance
     */
    CameraRawPictureListener(CameraAct act) {
        this.cameraAct = act;
    }

    /**
     * Raw data is ignored; the bitmap comes from the JPEG callback. The data may be null on
     * devices without raw support.
     */
    @Override
    public void onPictureTaken(byte[] data, Camera camera) {
    }
}
