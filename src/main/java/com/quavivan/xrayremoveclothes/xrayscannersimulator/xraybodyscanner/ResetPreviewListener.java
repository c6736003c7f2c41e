package com.quavivan.xrayremoveclothes.xrayscannersimulator.xraybodyscanner;

import android.view.View;
import android.widget.RelativeLayout;

/** Listener for reset/retake photo button clicks. */
class ResetPreviewListener implements View.OnClickListener {

    /** The parent CameraAct instance. */
    final CameraAct cameraAct;

    /**
     * Instantiates a new reset preview listener.
     *
     * @param act
     *            the CameraAct instance
     */
    ResetPreviewListener(CameraAct act) {
        this.cameraAct = act;
    }

    @Override
    public void onClick(View view) {
        // Release the camera's resources
        cameraAct.cameraPreview.releaseCamera();
        // Remove the cameraPreview from the screen
        cameraAct.cameraLayout.removeView(cameraAct.cameraPreview);
        cameraAct.cameraPreview = null;
        // Recreate the cameraPreview
        cameraAct.cameraPreview = new CameraPreview(cameraAct, 0, PreviewScaleMode.FitToParent);
        // Set the screen to show the preview
        RelativeLayout.LayoutParams previewLayoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        // Index 0 places the new preview beneath the overlay already in cameraLayout; the buttons
        // sit beside that layout, above it, so they stay visible and tappable.
        cameraAct.cameraLayout.addView(cameraAct.cameraPreview, 0, previewLayoutParams);
        // Restores the capture state, the reverse of CapturePhotoListener: only the capture button
        // shows until the next picture.
        cameraAct.clickButton.setVisibility(View.VISIBLE);
        cameraAct.retakeButton.setVisibility(View.GONE);
        cameraAct.doneButton.setVisibility(View.GONE);
    }
}
