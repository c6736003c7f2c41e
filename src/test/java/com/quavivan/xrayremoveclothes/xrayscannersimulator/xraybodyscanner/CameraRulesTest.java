/*
 * Robolectric tests of the numeric rules under the camera and save screens. They cover picking
 * preview and picture sizes by aspect ratio, resizing the preview view to fit or fill, and scaling
 * a size so its longer side is 500. They also check that an unlaid-out layer is captured at its
 * content size and that transparent borders are trimmed before saving. Each test feeds chosen
 * sizes or bitmaps straight into the method and checks the exact numbers.
 */
package com.quavivan.xrayremoveclothes.xrayscannersimulator.xraybodyscanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.hardware.Camera;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/** The sizing and image rules that the camera and save screens rest on. */
@RunWith(RobolectricTestRunner.class)
public class CameraRulesTest {

    /**
     * Camera.Size is an inner class of Camera, so an open camera instance is needed to make one.
     * CameraPreview.camera exists only after a CameraAct has been set up, so every caller builds
     * the activity first. Sizes compare by width and height, so assertEquals works by value.
     */
    private static Camera.Size size(int width, int height) {
        return CameraPreview.camera.new Size(width, height);
    }

    @Test
    public void previewAndPictureSizesFollowTheViewsAspectRatio() {
        CameraPreview preview = Robolectric.buildActivity(CameraAct.class).setup().get().cameraPreview;
        // The size lists are replaced outright, so the picks depend only on these candidates and
        // not on the shadow camera's own list.
        preview.previewSizes = new ArrayList<>(Arrays.asList(size(640, 480), size(1280, 720)));
        preview.pictureSizes = new ArrayList<>(Arrays.asList(size(4000, 3000), size(3840, 2160)));

        assertEquals(size(1280, 720), preview.findPreviewSize(true, 720, 1280));
        assertEquals(size(1280, 720), preview.findPreviewSize(false, 1280, 720));
        // Of 4000×3000 (4:3) and 3840×2160 (16:9), the picture size with the preview's 16:9 shape
        // is chosen, not the larger one.
        assertEquals(size(3840, 2160), preview.findPictureSize(size(1280, 720)));
        preview.pictureSizes.add(size(640, 480));
        // With a 640×480 picture size present, a 640×480 preview gets that exact size rather than
        // the 4000×3000 of the same ratio.
        assertEquals(size(640, 480), preview.findPictureSize(size(640, 480)));
    }

    @Test
    public void layoutFitsOrFillsTheViewKeepingThePreviewsShape() {
        CameraAct act = Robolectric.buildActivity(CameraAct.class).setup().get();
        CameraPreview fit = act.cameraPreview;
        // The activity's preview uses the fitting mode. A 1280×960 (4:3) preview in a 720×1280
        // portrait view keeps the full 720 width, and its height becomes 720 × 1280 / 960 = 960,
        // which leaves part of the view blank.
        assertTrue(fit.adjustLayout(size(1280, 960), true, 720, 1280));
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) fit.getLayoutParams();
        assertEquals(720, lp.width);
        assertEquals(960, lp.height);

        // NoBlank fills the view instead: the height becomes 1280 and the width 1280 × 960 / 1280
        // = 960. That is wider than the 720 view, so no part of the view is left blank.
        CameraPreview fill = new CameraPreview(act, 0, PreviewScaleMode.NoBlank);
        // This hand-built preview has no parent, so it is given params for adjustLayout to change.
        fill.setLayoutParams(new RelativeLayout.LayoutParams(0, 0));
        assertTrue(fill.adjustLayout(size(1280, 960), true, 720, 1280));
        assertEquals(960, fill.getLayoutParams().width);
        assertEquals(1280, fill.getLayoutParams().height);
    }

    @Test
    public void scaledSizeFitsTheLongerSideTo500() {
        CameraAct act = Robolectric.buildActivity(CameraAct.class).get();
        act.computeScaledSize(800, 600);
        assertEquals(375, act.scaledWidthPx);
        assertEquals(500, act.scaledHeightPx);
        act.computeScaledSize(600, 800);
        assertEquals(500, act.scaledWidthPx);
        assertEquals(375, act.scaledHeightPx);
    }

    @Test
    public void captureMeasuresALayerThatWasNotLaidOutToItsContent() {
        // The layer is never attached or laid out. The only size captureView can use is the one it
        // measures from its content: the 20×10 bitmap shown by a MATCH_PARENT image.
        RelativeLayout layer = new RelativeLayout(RuntimeEnvironment.getApplication());
        ImageView image = new ImageView(RuntimeEnvironment.getApplication());
        Bitmap picture = Bitmap.createBitmap(20, 10, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.RED);
        image.setImageBitmap(picture);
        layer.addView(image, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT));
        Bitmap captured = CameraAct.captureView(layer);
        assertEquals(20, captured.getWidth());
        assertEquals(10, captured.getHeight());
        // A red bottom-right pixel shows the content was drawn across the whole measured area, not
        // just measured.
        assertEquals(Color.RED, captured.getPixel(19, 9));
    }

    @Test
    public void trimKeepsTheWholeOpaqueBoxAndLeavesAClearImageAlone() {
        Bitmap clear = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
        // trimTransparent needs only its argument, so the task's other constructor inputs can be
        // null here.
        SaveBitmapTask task = new SaveBitmapTask(null, null, clear);
        // A bitmap with no opaque pixel comes back as the very same object, not as a copy or an
        // empty bitmap.
        assertSame(clear, trim(task, clear));

        Bitmap box = clear.copy(Bitmap.Config.ARGB_8888, true);
        // x from 2 to 5 is 4 columns and y from 3 to 7 is 5 rows. Trimming keeps exactly that 4×5
        // box, and box pixel (5,7) becomes (3,4) in the result.
        for (int x = 2; x <= 5; x++) {
            for (int y = 3; y <= 7; y++) {
                box.setPixel(x, y, Color.RED);
            }
        }
        Bitmap trimmed = trim(task, box);
        assertEquals(4, trimmed.getWidth());
        assertEquals(5, trimmed.getHeight());
        assertEquals(Color.RED, trimmed.getPixel(3, 4));
    }

    private static Bitmap trim(SaveBitmapTask task, Bitmap bitmap) {
        // The method is reached by name through reflection, so renaming it or changing its
        // parameter type breaks this helper only when the test runs, not when it compiles.
        return ReflectionHelpers.callInstanceMethod(task, "trimTransparent", ClassParameter.from(Bitmap.class, bitmap));
    }
}
