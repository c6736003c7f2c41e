/*
 * Builds the same share intent as the general share button, limits it to the WhatsApp package and
 * starts it from the share screen. If no activity can take the intent, the
 * ActivityNotFoundException is caught and a long toast says WhatsApp is not installed.
 */
package com.quavivan.xrayremoveclothes.xrayscannersimulator.xraybodyscanner;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

/** Listener that sends the image, as the share button does, to WhatsApp only. */
class WhatsappClickListener implements View.OnClickListener {

    /** The parent Activity_SharePic instance. */
    final Activity_SharePic sharePic;

    WhatsappClickListener(Activity_SharePic sharePic) {
        this.sharePic = sharePic;
    }

    @Override
    public void onClick(View view) {
        Intent whatsappIntent = new ShareImageListener(sharePic).shareIntent();
        // Naming a package makes the intent go straight to that app with no chooser, so
        // startActivity throws when WhatsApp is absent.
        whatsappIntent.setPackage("com.whatsapp");
        try {
            sharePic.startActivity(whatsappIntent);
        } catch (ActivityNotFoundException anfe) {
            Toast.makeText(sharePic, "WhatsApp is not installed", Toast.LENGTH_LONG).show();
        }
    }
}
