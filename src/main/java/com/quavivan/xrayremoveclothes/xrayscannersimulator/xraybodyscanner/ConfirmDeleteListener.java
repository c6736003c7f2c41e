package com.quavivan.xrayremoveclothes.xrayscannersimulator.xraybodyscanner;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import java.io.File;

/** Listener for confirming deletion of saved image. */
class ConfirmDeleteListener implements View.OnClickListener {

    /** The parent DeleteDialogListener instance. */
    final DeleteDialogListener owner;

    /** The delete confirmation dialog. */
    private final Dialog dialog;

    /**
     * Instantiates a new confirm delete listener.
     *
     * @param owner
     *            the DeleteDialogListener instance
     * @param dialog
     *            the delete confirmation dialog
     */
    ConfirmDeleteListener(DeleteDialogListener owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        try {
            // Dismissed first so the dialog window does not outlive the activity finished below.
            dialog.dismiss();
            // Deletion and the broadcasts happen only for an existing regular file; finish() below
            // runs either way.
            if (new File(ImageDisplayScreen.imagePath).isFile()) {
                new File(ImageDisplayScreen.imagePath).delete();
                
                // Ask the media scanner to rescan the deleted file
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR2) {
                    final File file = new File(ImageDisplayScreen.imagePath);
                    Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)); 
                    owner.screen.sendBroadcast(intent);
                }
                // On older versions, trigger a rescan of the whole external storage
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                    owner.screen.sendBroadcast(
                        new Intent(Intent.ACTION_MEDIA_MOUNTED,
                        Uri.parse("file://" + Environment.getExternalStorageDirectory())));
                }
                
                Toast.makeText(owner.screen, "Creation deleted.",Toast.LENGTH_SHORT).show();
            }
            // If anything above throws, the exception is swallowed and finish() is skipped, so the
            // screen stays open.
            owner.screen.finish();
        } catch (Exception e) {
        }
    }

}
