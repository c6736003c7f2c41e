package com.quavivan.xrayremoveclothes.xrayscannersimulator.xraybodyscanner;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import java.io.File;

/** Listener for the share image button. */
class ShareImageListener implements View.OnClickListener {

    /** The parent Activity_SharePic instance. */
    final Activity_SharePic sharePic;

    /**
     * Instantiates a new share image listener.
     *
     * @param sharePic
     *            the Activity_SharePic instance
     */
    ShareImageListener(Activity_SharePic sharePic) {
        this.sharePic = sharePic;
    }

    @Override
    public void onClick(View view) {
        // Any exception is swallowed, so a failed share leaves the screen unchanged and shows no
        // message.
        try {
            sharePic.startActivity(Intent.createChooser(shareIntent(), "Share image using"));
        } catch (Exception e) {
        }
    }

    /** The ACTION_SEND intent with the image and its text; WhatsappClickListener sends it too. */
    Intent shareIntent() {
        final File file;

        // sourceMode 1 shares the image opened in ImageDisplayScreen; any other value shares
        // the PNG named by ScannerApplication.fileName in the AppState.folderName folder under
        // external storage.
        if (AppState.sourceMode == 1) {
            file = new File(ImageDisplayScreen.imagePath);
        } else {
            file = new File(Environment.getExternalStorageDirectory() + "/DCIM/" + AppState.folderName + "/"
                    + ScannerApplication.fileName + ".png");
        }

        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        Uri fileUri = Uri.fromFile(file);
        String shareText = " Created By : " + sharePic.getResources().getString(R.string.app_name)
                + "\nhttps://play.google.com/store/apps/details?id=" + sharePic.getPackageName();
        shareIntent.setType("image/*");
        shareIntent.putExtra(Intent.EXTRA_TEXT, shareText);
        shareIntent.putExtra(Intent.EXTRA_STREAM, fileUri);
        return shareIntent;
    }
}
