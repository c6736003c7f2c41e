package com.quavivan.xrayremoveclothes.xrayscannersimulator.xraybodyscanner;

import android.content.Intent;
import android.view.View;

/** Listener for save photo button click. */
class SavePhotoListener implements View.OnClickListener {

    /** The parent CameraAct instance. */
    final CameraAct cameraAct;

    /**
     * Instantiates a new save photo listener.
     *
     * @param act
     *            the CameraAct instance
     */
    SavePhotoListener(CameraAct act) {
        this.cameraAct = act;
    }

    @Override
    public void onClick(View view) {
        Intent i = new Intent(cameraAct, SavePhoto.class);
        // The layout is captured before finish() so SavePhoto can read the bitmap from
        // ScannerApplication.photoBitmap after this activity is gone.
        ScannerApplication.photoBitmap = CameraAct.captureView(cameraAct.cameraLayout);
        cameraAct.startActivity(i);
        cameraAct.finish();
    }
}
