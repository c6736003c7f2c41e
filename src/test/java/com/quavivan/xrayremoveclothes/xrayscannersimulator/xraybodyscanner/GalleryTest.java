/*
 * Robolectric tests of the saved-pictures flow. They cover the home button that opens the gallery
 * or falls back to the start screen, and the grid that lists only PNG files, newest first, and
 * reloads when the screen comes back. They also cover viewing one picture, deleting it with
 * confirmation, and sharing it after the gallery has been destroyed. Each test writes its own PNGs
 * through TestSupport.writePng after resetState and a granted storage permission.
 */
package com.quavivan.xrayremoveclothes.xrayscannersimulator.xraybodyscanner;

import static com.quavivan.xrayremoveclothes.xrayscannersimulator.xraybodyscanner.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** My creations: the list, viewing, deleting and sharing a saved picture. */
@RunWith(RobolectricTestRunner.class)
public class GalleryTest {

    /**
     * One day in milliseconds, used as the third writePng argument. A larger value makes a file
     * count as newer in the order the gallery shows.
     */
    private static final long DAY = 24 * 3600 * 1000L;

    @Before
    public void setUp() {
        // Shared static state is cleared and storage access granted before each test, since the
        // screens read the creations folder.
        resetState();
        grant("android.permission.WRITE_EXTERNAL_STORAGE");
    }

    @Test
    public void myCreationsOpensTheGalleryOrStartWhenEmpty() throws Exception {
        MainAct home = home();
        // An existing but empty folder counts as no creations: the button opens Start and home
        // finishes. Once one PNG exists, the gallery opens and home stays.
        creations().mkdirs();
        home.findViewById(R.id.slash_saveditem).performClick();
        next(home, Start.class);
        assertTrue(home.isFinishing());

        writePng("a.png", Color.RED, DAY);
        home = home();
        home.findViewById(R.id.slash_saveditem).performClick();
        next(home, ViewCreationScreen.class);
        assertFalse(home.isFinishing());
    }

    private static String title(File file) {
        // Builds the title the same way the grid is expected to show it, from the file's modified
        // time in the default locale.
        return new SimpleDateFormat("MMM dd hh:mm aaa").format(new Date(file.lastModified()));
    }

    @Test
    public void galleryListsPngsNewestFirstAndPicksUpNewOnes() throws Exception {
        // old.png, UPPER.PNG and photo.jpg have increasing times. The list has 2 entries because
        // the extension check ignores case but excludes .jpg, even though the JPEG is the newest.
        File old = writePng("old.png", Color.RED, DAY);
        File upper = writePng("UPPER.PNG", Color.GREEN, 3 * DAY);
        writePng("photo.jpg", Color.BLUE, 4 * DAY);
        ActivityController<ViewCreationScreen> controller = Robolectric.buildActivity(ViewCreationScreen.class).setup();
        ViewCreationScreen gallery = controller.get();
        GridView grid = gallery.findViewById(R.id.gv_viewcreation);
        assertEquals(2, grid.getAdapter().getCount());
        View row = grid.getAdapter().getView(0, null, grid);
        assertEquals(title(upper), ((TextView) row.findViewById(R.id.gridtext_item)).getText().toString());
        // The thumbnail is loaded off the main thread, so the test waits for the green pixel
        // instead of checking at once.
        awaitPicture(row.findViewById(R.id.gridimage_item), Color.GREEN);
        assertEquals(old.getPath(), ((GalleryItem) grid.getAdapter().getItem(1)).getPath());

        // The screen is stopped and brought back so the new file is picked up when the screen
        // returns, not only when it is first created. The newest file then lands at index 0.
        controller.pause().stop();
        File newest = writePng("new.png", Color.BLUE, 5 * DAY);
        controller.restart().resume();
        assertEquals(3, grid.getAdapter().getCount());
        assertEquals(newest.getPath(), gallery.items.get(0).getPath());
    }

    @Test
    public void emptyGalleryHidesTheGridAndShowsItsTextUntilAPictureIsSaved() throws Exception {
        // With no PNG the grid is GONE and the empty text VISIBLE. Returning after a save swaps
        // both and fills the adapter.
        creations().mkdirs();
        ActivityController<ViewCreationScreen> controller = Robolectric.buildActivity(ViewCreationScreen.class).setup();
        ViewCreationScreen gallery = controller.get();
        GridView grid = gallery.findViewById(R.id.gv_viewcreation);
        assertEquals(View.GONE, grid.getVisibility());
        assertEquals(View.VISIBLE, gallery.findViewById(R.id.text_viewcreation).getVisibility());

        controller.pause().stop();
        writePng("a.png", Color.RED, DAY);
        controller.restart().resume();
        assertEquals(View.VISIBLE, grid.getVisibility());
        assertEquals(1, grid.getAdapter().getCount());
        assertEquals(View.GONE, gallery.findViewById(R.id.text_viewcreation).getVisibility());
    }

    /** Opens the gallery with one picture and taps it. */
    private static ImageDisplayScreen viewFirst(ViewCreationScreen gallery) {
        GridView grid = gallery.findViewById(R.id.gv_viewcreation);
        // A click on the first grid cell opens the single-picture screen for that item.
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        return next(gallery, ImageDisplayScreen.class);
    }

    @Test
    public void tappingAnItemShowsThatPicture() throws Exception {
        writePng("a.png", Color.RED, DAY);
        ImageDisplayScreen view = viewFirst(Robolectric.buildActivity(ViewCreationScreen.class).setup().get());
        ImageView image = view.findViewById(R.id.imageView_shareimage);
        // Pixel (0,0) being red shows the tapped file's own bitmap is the one displayed.
        assertEquals(Color.RED, ((BitmapDrawable) image.getDrawable()).getBitmap().getPixel(0, 0));
    }

    @Test
    public void deleteAsksThenRemovesTheFileOrKeepsIt() throws Exception {
        File file = writePng("a.png", Color.RED, DAY);
        ImageDisplayScreen view = viewFirst(Robolectric.buildActivity(ViewCreationScreen.class).setup().get());

        // The first delete is cancelled: the dialog closes, and the file and screen stay. The
        // second is confirmed: the file goes, a media-scan broadcast names its path, a toast
        // confirms and the screen finishes.
        view.findViewById(R.id.imageView_share_delete).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) dialog.findViewById(R.id.text_dialog)).getText().toString().contains("delete"));
        dialog.findViewById(R.id.btn_no_dialog).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(file.exists());
        assertFalse(view.isFinishing());

        view.findViewById(R.id.imageView_share_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes_dialog).performClick();
        assertFalse(file.exists());
        // The scan broadcast is checked so the system's media index learns that the file is gone.
        Intent scan = shadowOf(app()).getBroadcastIntents().get(0);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        assertEquals(file.getPath(), scan.getData().getPath());
        assertEquals("Creation deleted.", ShadowToast.getTextOfLatestToast());
        assertTrue(view.isFinishing());
    }

    @Test
    public void shareFromTheGalleryShowsAndSendsThatPictureAfterTheLoaderIsReleased() throws Exception {
        File file = writePng("a.png", Color.RED, DAY);
        ActivityController<ViewCreationScreen> controller = Robolectric.buildActivity(ViewCreationScreen.class).setup();
        ImageDisplayScreen view = viewFirst(controller.get());
        // The gallery is destroyed before sharing to show the share path needs nothing from it,
        // including its image loader.
        controller.pause().stop().destroy();

        view.findViewById(R.id.imageView_share_btn).performClick();
        // The share button sets sourceMode to 1 for a gallery picture. A fresh save sets 2 in
        // SaveShareTest, so the share screen can tell the two origins apart.
        assertEquals(1, AppState.sourceMode);
        Activity_SharePic share = next(view, Activity_SharePic.class);
        awaitPicture(share.findViewById(R.id.share_image_bitmaps), Color.RED);
        share.findViewById(R.id.share_image_shareall).performClick();
        // The share-all button starts a chooser, and the ACTION_SEND intent it carries holds the
        // file URI as EXTRA_STREAM.
        Intent sent = shadowOf(share).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Uri.fromFile(file), sent.getParcelableExtra(Intent.EXTRA_STREAM));
    }
}
