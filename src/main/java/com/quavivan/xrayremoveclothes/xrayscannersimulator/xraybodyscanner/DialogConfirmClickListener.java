package com.quavivan.xrayremoveclothes.xrayscannersimulator.xraybodyscanner;

import android.app.Dialog;
import android.view.View;

/**
 * Dismisses the permission dialog, then asks again for storage and, once that is granted, for
 * the camera.
 */
final class DialogConfirmClickListener implements View.OnClickListener {
	final MainAct activity;
    private final Dialog dialog;

    DialogConfirmClickListener(final MainAct activity, final Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    public void onClick(View v) {
        dialog.dismiss();
        if (activity.requestStoragePermission()) {
            activity.requestCameraPermission();
        }
    }
}
