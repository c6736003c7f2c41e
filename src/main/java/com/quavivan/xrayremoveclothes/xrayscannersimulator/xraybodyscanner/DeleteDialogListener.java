/*
 * Shows a confirmation dialog when the delete button on ImageDisplayScreen is tapped. Its yes
 * button goes to ConfirmDeleteListener, which deletes the file at ImageDisplayScreen.imagePath and
 * finishes the screen. Its no button goes to CancelDeleteListener, which only dismisses the
 * dialog.
 */
package com.quavivan.xrayremoveclothes.xrayscannersimulator.xraybodyscanner;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

/** Listener for delete button click that shows a confirmation dialog. */
class DeleteDialogListener implements View.OnClickListener {

    /** The parent ImageDisplayScreen instance. */
    final ImageDisplayScreen screen;

    /**
     * Instantiates a new delete dialog listener.
     *
     * @param screen
     *            the ImageDisplayScreen instance
     */
    DeleteDialogListener(ImageDisplayScreen screen) {
        this.screen = screen;
    }
    
    @Override
    public void onClick(View v) {
        final Dialog dialog = new Dialog(screen);
        // The no-title feature must be requested before setContentView, because Android rejects
        // window features requested after content is set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.confirm_delete_dialog);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        // A touch outside the dialog does not close it, so the user must pick yes or no.
        dialog.setCanceledOnTouchOutside(false);
        Button yesButton = (Button)dialog.findViewById(R.id.btn_yes_dialog);
        Button noButton = (Button)dialog.findViewById(R.id.btn_no_dialog);
        TextView text = (TextView)dialog.findViewById(R.id.text_dialog);
        text.setText("Are you sure you want to delete Your Creation?. You will lose it permanently.");
        
        // Every tap builds a new dialog, so each pair of buttons dismisses only its own dialog.
        yesButton.setOnClickListener(new ConfirmDeleteListener(this, dialog));
        noButton.setOnClickListener(new CancelDeleteListener(this, dialog));
        dialog.show();
    }
    
}
