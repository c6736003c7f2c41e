/*
 * Robolectric tests of saving and sharing. SavePhoto shows CameraAct.previewBitmap; tapping save
 * shows a progress dialog, writes the layer as a PNG named XrayScanner_ plus digits, sets
 * sourceMode to 2 and opens the share screen. If the folder cannot be made, it toasts a failure
 * and opens nothing. The share screen then shows the saved file, sends it through a chooser or
 * WhatsApp, opens store pages, and toasts when no app can take an intent.
 */
package com.quavivan.xrayremoveclothes.xrayscannersimulator.xraybodyscanner;

import static com.quavivan.xrayremoveclothes.xrayscannersimulator.xraybodyscanner.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Saving the photo as a PNG and the share screen's buttons. */
@RunWith(RobolectricTestRunner.class)
public class SaveShareTest {

    @Before
    public void setUp() {
        resetState();
    }

    private static SavePhoto savePhoto() {
        // The static preview bitmap is the save screen's input, so it is set before the screen is
        // built.
        CameraAct.previewBitmap = Bitmap.createBitmap(30, 40, Bitmap.Config.ARGB_8888);
        CameraAct.previewBitmap.eraseColor(Color.GREEN);
        return Robolectric.buildActivity(SavePhoto.class).setup().get();
    }

    @Test
    public void saveWritesTheShownPictureAsPngAndOpensSharing() throws Exception {
        SavePhoto save = savePhoto();
        View layer = save.findViewById(R.id.rel_save);
        save.findViewById(R.id.save).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Saving finishes off the main thread, so the test waits for the success toast before
        // reading the file.
        await(() -> "Saving photo in your Creations".equals(ShadowToast.getTextOfLatestToast()));

        assertTrue(ScannerApplication.fileName.matches("XrayScanner_\\d+"));
        File png = new File(creations(), ScannerApplication.fileName + ".png");
        Bitmap saved = BitmapFactory.decodeFile(png.getPath());
        // The PNG has the on-screen layer's size, and its green pixel shows the preview bitmap was
        // drawn into it.
        assertEquals(layer.getWidth(), saved.getWidth());
        assertEquals(layer.getHeight(), saved.getHeight());
        assertEquals(Color.GREEN, saved.getPixel(1, 1));
        assertEquals(2, AppState.sourceMode);
        next(save, Activity_SharePic.class);
    }

    @Test
    public void saveReportsFailureWhenTheFolderCannotBeMade() throws Exception {
        // A plain file at the folder's path stops the folder being created, so the save fails with
        // a toast and no next screen.
        creations().getParentFile().mkdirs();
        creations().createNewFile();
        SavePhoto save = savePhoto();
        save.findViewById(R.id.save).performClick();
        await(() -> "Saving Failed".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(null, shadowOf(save).getNextStartedActivity());
    }

    /** The share screen as it opens after a save named XrayScanner_7. */
    private static Activity_SharePic shareAfterSave() throws Exception {
        // home() runs first so AppState.folderName, which MainAct sets, points creations() at the
        // folder the share screen reads.
        home();
        AppState.sourceMode = 2;
        ScannerApplication.fileName = "XrayScanner_7";
        // The share screen finds the picture from ScannerApplication.fileName plus .png, so the
        // name and the file must match.
        writePng("XrayScanner_7.png", Color.BLUE, 0);
        return Robolectric.buildActivity(Activity_SharePic.class).setup().get();
    }

    @Test
    public void shareScreenShowsTheSavedPicture() throws Exception {
        Activity_SharePic share = shareAfterSave();
        awaitPicture(share.findViewById(R.id.share_image_bitmaps), Color.BLUE);
    }

    @Test
    public void shareButtonsSendTheFileOrOpenTheStore() throws Exception {
        Activity_SharePic share = shareAfterSave();
        Uri file = Uri.fromFile(new File(creations(), "XrayScanner_7.png"));

        share.findViewById(R.id.share_image_shareall).performClick();
        Intent sent = shadowOf(share).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("image/*", sent.getType());
        assertEquals(file, sent.getParcelableExtra(Intent.EXTRA_STREAM));
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).contains("Created By"));

        // The WhatsApp button starts the send intent directly, with no chooser, with the same file
        // and text.
        share.findViewById(R.id.share_image_whatsapp).performClick();
        Intent whatsapp = shadowOf(share).getNextStartedActivity();
        assertEquals("com.whatsapp", whatsapp.getPackage());
        assertEquals(file, whatsapp.getParcelableExtra(Intent.EXTRA_STREAM));
        assertEquals(sent.getStringExtra(Intent.EXTRA_TEXT), whatsapp.getStringExtra(Intent.EXTRA_TEXT));

        // Rate-us opens the market details URI for this package; more-apps opens
        // ScannerApplication.playStoreSearchUrl.
        share.findViewById(R.id.share_image_rateus).performClick();
        assertEquals("market://details?id=" + share.getPackageName(),
                shadowOf(share).getNextStartedActivity().getDataString());
        share.findViewById(R.id.share_image_moreapps).performClick();
        assertEquals(ScannerApplication.playStoreSearchUrl, shadowOf(share).getNextStartedActivity().getDataString());
    }

    @Test
    public void shareButtonsToastWhenNothingCanOpenThem() throws Exception {
        Activity_SharePic share = shareAfterSave();
        // checkActivities(true) makes starting an intent that no activity resolves throw
        // ActivityNotFoundException, so each button falls back to its toast.
        shadowOf(app()).checkActivities(true);
        share.findViewById(R.id.share_image_whatsapp).performClick();
        assertEquals("WhatsApp is not installed", ShadowToast.getTextOfLatestToast());
        share.findViewById(R.id.share_image_rateus).performClick();
        assertEquals("You don't have Google Play installed", ShadowToast.getTextOfLatestToast());
        share.findViewById(R.id.share_image_moreapps).performClick();
        assertEquals("You don't have Google Play installed OR Internet connection", ShadowToast.getTextOfLatestToast());
    }
}
