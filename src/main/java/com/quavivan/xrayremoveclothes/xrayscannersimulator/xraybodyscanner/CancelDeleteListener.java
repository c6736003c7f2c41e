package com.quavivan.xrayremoveclothes.xrayscannersimulator.xraybodyscanner;

import android.app.Dialog;
import android.view.View;

/** Listener for canceling delete save image action. */
class CancelDeleteListener implements View.OnClickListener {

    /** The parent DeleteDialogListener instance. */
    final DeleteDialogListener owner;

    /** The delete confirmation dialog. */
    private final Dialog dialog;

    /**
     * Instantiates a new cancel delete listener.
     *
     * @param owner
     *            the DeleteDialogListener instance
     * @param dialog
     *            the delete confirmation dialog
     */
    CancelDeleteListener(DeleteDialogListener owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Only closes the dialog; the image file and ImageDisplayScreen are left as they were.
        dialog.dismiss();
    }
}
