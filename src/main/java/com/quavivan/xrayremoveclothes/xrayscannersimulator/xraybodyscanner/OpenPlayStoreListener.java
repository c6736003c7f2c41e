package com.quavivan.xrayremoveclothes.xrayscannersimulator.xraybodyscanner;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

/** Listener that opens this app's page on Google Play. */
class OpenPlayStoreListener implements View.OnClickListener {

    /** The parent Activity_SharePic instance. */
    final Activity_SharePic sharePic;

    /**
     * Instantiates a new open play store listener.
     *
     * @param sharePic
     *            the Activity_SharePic instance
     */
    OpenPlayStoreListener(Activity_SharePic sharePic) {
        this.sharePic = sharePic;
    }

    @Override
    public void onClick(View view) {
        final Uri marketUri = Uri.parse("market://details?id=" + sharePic.getPackageName());
        Intent playMarketIntent = new Intent(Intent.ACTION_VIEW, marketUri);
        // The market: scheme resolves only when a Play Store app is installed; otherwise
        // startActivity throws ActivityNotFoundException, reported with a toast instead of
        // crashing.
        try {
            sharePic.startActivity(playMarketIntent);
        } catch (ActivityNotFoundException anfe) {
            Toast.makeText(sharePic, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
        }
    }
}
