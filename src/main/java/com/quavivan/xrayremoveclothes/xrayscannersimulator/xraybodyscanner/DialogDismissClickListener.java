/*
 * Click listener for a view inside a custom Dialog that closes the Dialog given at construction
 * when the view is clicked.
 */
package com.quavivan.xrayremoveclothes.xrayscannersimulator.xraybodyscanner;

import android.app.Dialog;
import android.view.View;

final class DialogDismissClickListener implements View.OnClickListener {
	final MainAct activity;
    private final Dialog dialog;

    DialogDismissClickListener(final MainAct activity, final Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }
    
    public void onClick(View v) {
        dialog.dismiss();
    }
}
