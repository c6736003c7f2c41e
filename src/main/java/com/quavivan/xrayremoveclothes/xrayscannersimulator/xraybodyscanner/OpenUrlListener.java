package com.quavivan.xrayremoveclothes.xrayscannersimulator.xraybodyscanner;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

/** Listener that opens a publisher search on Google Play. */
class OpenUrlListener implements View.OnClickListener {

    /** The parent Activity_SharePic instance. */
    final Activity_SharePic sharePic;

    /**
     * Instantiates a new open URL listener.
     *
     * @param sharePic
     *            the Activity_SharePic instance
     */
    OpenUrlListener(Activity_SharePic sharePic) {
        this.sharePic = sharePic;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent("android.intent.action.VIEW",
                Uri.parse(ScannerApplication.playStoreSearchUrl));

        // playStoreSearchUrl also uses the market: scheme, so with no handler startActivity throws
        // ActivityNotFoundException; the toast reports it instead of letting the activity crash.
        try {
            sharePic.startActivity(intent);
        } catch (ActivityNotFoundException anfe) {
            Toast.makeText(sharePic, "You don't have Google Play installed OR Internet connection",
                    Toast.LENGTH_LONG).show();
        }
    }
}
