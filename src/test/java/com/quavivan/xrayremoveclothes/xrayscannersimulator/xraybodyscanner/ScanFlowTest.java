/*
 * Robolectric tests of the scan flow. Gender sets ScannerApplication.viewMode, and the effect
 * screen uses it to choose a male or female overlay. The camera preview is sized from its surface
 * and started only when the surface matches. A finger drags a scan band with a beep and vibration,
 * the shutter stores a rotated photo, retake rebuilds the preview, and done captures the camera
 * layer for saving. A JpegCamera shadow feeds real JPEG bytes and can fail to open. Its static
 * fields are reset before each test.
 */
package com.quavivan.xrayremoveclothes.xrayscannersimulator.xraybodyscanner;

import static com.quavivan.xrayremoveclothes.xrayscannersimulator.xraybodyscanner.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.hardware.Camera;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.SystemClock;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import java.io.ByteArrayOutputStream;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** Gender, effect, camera preview, scan band and capture, screen by screen. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ScanFlowTest.JpegCamera.class)
public class ScanFlowTest {

    /**
     * Hands the JPEG callback real bytes; Robolectric's own camera gives an empty array. While busy,
     * opening fails as a device's does when another app holds the camera.
     */
    @Implements(Camera.class)
    public static class JpegCamera extends ShadowCamera {
        /**
         * Bytes handed to every JPEG callback; each capture test sets them before taking a
         * picture.
         */
        static byte[] jpeg;
        /**
         * While true, open throws as a busy camera would. It is static, so setUp clears it for
         * each test.
         */
        static boolean busy;

        @Implementation
        protected static Camera open(int cameraId) {
            if (busy) {
                throw new RuntimeException("Fail to connect to camera service");
            }
            // A free camera falls back to Robolectric's normal open.
            return ShadowCamera.open(cameraId);
        }

        @Implementation
        protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw,
                Camera.PictureCallback jpegCallback) {
            // The callback runs at once, on the calling thread, with no camera, so the photo
            // exists as soon as the click returns.
            jpegCallback.onPictureTaken(jpeg, null);
        }
    }

    @Before
    public void setUp() {
        resetState();
        JpegCamera.busy = false;
        // Every media source gets a 60-second length and no preparation delay, so the beep player
        // can be prepared and played here.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
    }

    private static CameraAct camera() {
        return Robolectric.buildActivity(CameraAct.class).setup().get();
    }

    private static int effectOf(CameraAct camera) {
        // The overlay is identified by the drawable resource its background was created from.
        return shadowOf(camera.bikiniImage.getBackground()).getCreatedFromResId();
    }

    @Test
    public void genderPicksModeAndEffectLayout() {
        SelectGendar gender = Robolectric.buildActivity(SelectGendar.class).setup().get();
        gender.findViewById(R.id.imgMale).performClick();
        // Male sets viewMode 1 and female 2, and each effect screen gets its own background
        // colour.
        assertEquals(1, ScannerApplication.viewMode);
        Select_View male = next(gender, Select_View.class);

        gender.findViewById(R.id.imgFemale).performClick();
        assertEquals(2, ScannerApplication.viewMode);
        Select_View female = next(gender, Select_View.class);

        assertEquals(0xFFE3F2FD, background(male));
        assertEquals(0xFFFCE4EC, background(female));
    }

    private static int background(Select_View screen) {
        View root = ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        return ((ColorDrawable) root.getBackground()).getColor();
    }

    @Test
    public void effectOpensCameraWithThatOverlayForTheGender() {
        // viewMode is changed between clicks on the same effect screen, and the second overlay
        // follows it. This shows the mode is read on each click, not when the screen opens.
        ScannerApplication.viewMode = 2;
        Select_View effects = Robolectric.buildActivity(Select_View.class).setup().get();
        effects.findViewById(R.id.imgEffect_3).performClick();
        assertEquals(3, ScannerApplication.effectId);
        assertEquals(R.drawable.xary_female_txt_3, effectOf(next(effects, CameraAct.class)));

        ScannerApplication.viewMode = 1;
        effects.findViewById(R.id.imgEffect_8).performClick();
        assertEquals(R.drawable.xary_male_txt_8, effectOf(next(effects, CameraAct.class)));
    }

    @Test
    public void previewIsSizedConfiguredAndStartedWhenItsSurfaceIsReady() {
        // Flash is used only when both the setting and the device feature are on; then the torch
        // mode is set.
        prefs().edit().putBoolean("bool_flash", true).commit();
        shadowOf(app().getPackageManager()).setSystemFeature("android.hardware.camera.flash", true);
        CameraAct act = camera();
        CameraPreview preview = act.cameraPreview;
        assertSame(preview, act.cameraLayout.getChildAt(0));
        Camera camera = CameraPreview.camera;
        assertEquals(Camera.Parameters.FLASH_MODE_TORCH, camera.getParameters().getFlashMode());

        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(preview).getFakeSurfaceHolder();
        // Surface callbacks are fired by hand because Robolectric does not create a real surface.
        for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
            callback.surfaceCreated(holder);
        }
        // A 320×470 surface does not match the chosen 4:3 size. The preview is not started; its
        // view is resized to 320 × 4 / 3 = 426 (rounded down) instead.
        holder.emitSurfaceChanged(0, 320, 470);
        assertFalse(shadowOf(camera).isPreviewing());
        // 320x240 and 640x480 are 4:3: the first is kept, fitted into 320 wide.
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) preview.getLayoutParams();
        assertEquals(320, lp.width);
        assertEquals(426, lp.height);
        // Once the surface reports the matching 320×426, sizes, the 90-degree portrait orientation
        // and the display are set, and the preview starts.
        holder.emitSurfaceChanged(0, 320, 426);

        Camera.Parameters parameters = camera.getParameters();
        assertEquals(320, parameters.getPreviewSize().width);
        assertEquals(320, parameters.getPictureSize().width);
        assertEquals(90, shadowOf(camera).getDisplayOrientation());
        assertSame(holder, shadowOf(camera).getPreviewDisplay());
        assertTrue(shadowOf(camera).isPreviewing());
    }

    @Test
    public void aBusyCameraIsReportedAndItsSurfaceAndScanDoNothing() {
        // When open fails, a toast shows. The later surface events and the shutter do nothing: the
        // shutter stays visible and Done stays hidden.
        JpegCamera.busy = true;
        CameraAct act = camera();
        assertEquals("Can't open camera", ShadowToast.getTextOfLatestToast());
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(act.cameraPreview).getFakeSurfaceHolder();
        for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
            callback.surfaceCreated(holder);
        }
        holder.emitSurfaceChanged(0, 320, 470);
        act.clickButton.performClick();
        assertEquals(View.VISIBLE, act.clickButton.getVisibility());
        assertEquals(View.GONE, act.doneButton.getVisibility());
    }

    /**
     * Sends one touch at x=10 and the given y through the activity, as a finger would.
     */
    private static void touch(CameraAct act, int action, float y) {
        long now = SystemClock.uptimeMillis();
        act.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 10, y, 0));
    }

    @Test
    public void scanBandFollowsTheFingerWithBeepAndVibrationUntilUp() throws Exception {
        CameraAct act = camera();
        // Down at 100 and a move to 250 give a band with top margin 100 and height 250 − 100 =
        // 150.
        touch(act, MotionEvent.ACTION_DOWN, 100);
        touch(act, MotionEvent.ACTION_MOVE, 250);
        RelativeLayout.LayoutParams band = (RelativeLayout.LayoutParams) act.overlayLayout.getLayoutParams();
        assertEquals(View.VISIBLE, act.overlayLayout.getVisibility());
        assertEquals(100, band.topMargin);
        assertEquals(150, band.height);

        // The beep player is private, so it is read through reflection.
        MediaPlayer beep = ReflectionHelpers.getField(act, "beepSound");
        Vibrator vibrator = act.vibrator;
        // The beep loop runs on its own thread, so the test waits until sound and vibration both
        // start.
        await(() -> beep.isPlaying() && shadowOf(vibrator).isVibrating());
        // The beep loop runs on its own thread, and Robolectric's player, unlike a device's, does not
        // guard against a start racing the release: sound goes off first, so only UP stops the beep.
        act.prefs.edit().putBoolean("bool_sound", false).commit();
        // The short sleeps let the beep thread see the changed setting before and after UP.
        Thread.sleep(50);
        touch(act, MotionEvent.ACTION_UP, 250);
        Thread.sleep(50);
        // One second of main-looper time runs the posted stop work; END means the player was
        // released.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(beep).getState());
        assertFalse(shadowOf(vibrator).isVibrating());
    }

    @Test
    public void scanIsSilentAndStillWhenBothSettingsAreOff() throws Exception {
        // With both settings off, a touch down gives no beep or vibration within 100 ms. The UP
        // ends the scan so no loop is left running.
        prefs().edit()
                .putBoolean("bool_sound", false).putBoolean("bool_vibrates", false).commit();
        CameraAct act = camera();
        touch(act, MotionEvent.ACTION_DOWN, 100);
        MediaPlayer beep = ReflectionHelpers.getField(act, "beepSound");
        Thread.sleep(100);
        assertFalse(beep.isPlaying());
        assertFalse(shadowOf(act.vibrator).isVibrating());
        touch(act, MotionEvent.ACTION_UP, 100);
    }

    /** A JPEG whose left half is red and right half blue. */
    private static byte[] jpeg(int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        Paint blue = new Paint();
        blue.setColor(Color.BLUE);
        // Left at width / 2, the blue rectangle covers the right half, from 20 to 40 for a width
        // of 40.
        new Canvas(bitmap).drawRect(width / 2, 0, width, height, blue);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        return out.toByteArray();
    }

    @Test
    public void scanTakesATurnedPhotoAndRetakeRestoresThePreview() {
        // The 40×30 JPEG becomes a 30×40 photo. After the turn, pixel (15,5) is in the top half,
        // red, and (15,35) in the bottom half, blue; the checks allow for JPEG loss.
        JpegCamera.jpeg = jpeg(40, 30);
        CameraAct act = camera();
        act.clickButton.performClick();
        Bitmap photo = CameraAct.previewBitmap;
        assertEquals(30, photo.getWidth());
        assertEquals(40, photo.getHeight());
        // A quarter turn clockwise: the left half comes on top.
        assertTrue(Color.red(photo.getPixel(15, 5)) > 200 && Color.blue(photo.getPixel(15, 35)) > 200);
        // After the shot only retake and done are visible.
        assertEquals(View.GONE, act.clickButton.getVisibility());
        assertEquals(View.VISIBLE, act.retakeButton.getVisibility());
        assertEquals(View.VISIBLE, act.doneButton.getVisibility());

        CameraPreview old = act.cameraPreview;
        act.retakeButton.performClick();
        // Retake puts a new CameraPreview in the layer and returns the buttons to shutter only.
        assertNotEquals(old, act.cameraLayout.getChildAt(0));
        assertSame(act.cameraPreview, act.cameraLayout.getChildAt(0));
        assertEquals(View.VISIBLE, act.clickButton.getVisibility());
        assertEquals(View.GONE, act.retakeButton.getVisibility());
        assertEquals(View.GONE, act.doneButton.getVisibility());
    }

    @Test
    public void doneCapturesTheCameraLayerAndOpensSave() {
        JpegCamera.jpeg = jpeg(40, 30);
        CameraAct act = camera();
        act.clickButton.performClick();
        // The band is dragged and laid out with idle before Done so it is part of the capture.
        touch(act, MotionEvent.ACTION_DOWN, 100);
        touch(act, MotionEvent.ACTION_MOVE, 250);
        touch(act, MotionEvent.ACTION_UP, 250);
        idle();
        // Done's centre is turned into layer coordinates by subtracting the layer's window origin.
        int[] done = new int[2], origin = new int[2];
        act.doneButton.getLocationInWindow(done);
        act.cameraLayout.getLocationInWindow(origin);
        act.doneButton.performClick();
        Bitmap layer = ScannerApplication.photoBitmap;
        // The band is captured; the Done button, beside the layer, is not.
        assertNotEquals(0, Color.alpha(layer.getPixel(160, 175)));
        assertEquals(0, Color.alpha(layer.getPixel(done[0] - origin[0] + act.doneButton.getWidth() / 2,
                done[1] - origin[1] + act.doneButton.getHeight() / 2)));
        // The capture keeps the layer's full size, then the camera screen finishes and opens the
        // save screen.
        assertEquals(act.cameraLayout.getWidth(), ScannerApplication.photoBitmap.getWidth());
        assertEquals(act.cameraLayout.getHeight(), ScannerApplication.photoBitmap.getHeight());
        assertTrue(act.isFinishing());
        next(act, SavePhoto.class);
    }
}
