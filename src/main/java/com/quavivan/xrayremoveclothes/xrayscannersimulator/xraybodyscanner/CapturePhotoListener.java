package com.quavivan.xrayremoveclothes.xrayscannersimulator.xraybodyscanner;

import android.view.View;
import android.widget.Toast;

/** Listener for capture photo button click. */
class CapturePhotoListener implements View.OnClickListener {

    /** The parent CameraAct instance. */
    final CameraAct cameraAct;

    /**
     * Instantiates a new capture photo listener.
     *
     * @param act
     *            the CameraAct instance
     */
    CapturePhotoListener(CameraAct act) {
        this.cameraAct = act;
    }

    @Override
    public void onClick(View view) {
        // canCapture gates takePicture; while it is false, or no camera could be opened, only a
        // toast is shown and the buttons keep their state.
        if (cameraAct.canCapture && CameraPreview.camera != null) {
            CameraPreview.camera.takePicture(cameraAct.shutterCallback, cameraAct.rawCallback,
                    cameraAct.jpegCallback);
            // Visibility switches as soon as takePicture returns, before the JPEG callback has
            // run.
            cameraAct.clickButton.setVisibility(View.GONE);
            cameraAct.retakeButton.setVisibility(View.VISIBLE);
            cameraAct.doneButton.setVisibility(View.VISIBLE);
        } else {
            Toast.makeText(cameraAct, "Just Wait...", Toast.LENGTH_SHORT).show();
        }
    }
}
