package com.quavivan.xrayremoveclothes.xrayscannersimulator.xraybodyscanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.os.Looper;
import android.widget.ImageView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.io.FileOutputStream;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/** Shared steps of the screen tests. */
final class TestSupport {

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The app keeps its state in static fields; each test starts from their first values. */
    static void resetState() {
        AppState.folderName = "";
        AppState.sourceMode = 1;
        ScannerApplication.viewMode = 1;
        ScannerApplication.effectId = 1;
        ScannerApplication.fileName = "";
        ScannerApplication.photoBitmap = null;
        CameraAct.previewBitmap = null;
        CameraPreview.camera = null;
        ImageDisplayScreen.imagePath = null;
    }

    /** The preferences file that the settings screen writes and the camera reads. */
    static SharedPreferences prefs() {
        return app().getSharedPreferences("droidDotSP", Context.MODE_PRIVATE);
    }

    /** Robolectric starts online; this leaves no active network. */
    static void goOffline() {
        ConnectivityManager cm = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
    }

    static void grant(String... permissions) {
        shadowOf(app()).grantPermissions(permissions);
    }

    static MainAct home() {
        return Robolectric.buildActivity(MainAct.class).setup().get();
    }

    /** Asserts that from started the given screen next, then runs it up to resumed. */
    static <T extends Activity> T next(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Asserts that the screen opened nothing but, maybe, the system's permission prompt. */
    static void assertNothingOpened(Activity from) {
        for (Intent i; (i = shadowOf(from).getNextStartedActivity()) != null; ) {
            assertEquals(null, i.getComponent());
        }
    }

    /** Idles the main looper until the condition holds, while background threads do their work. */
    static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            idle();
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** The folder the app saves creations in and lists them from. */
    static File creations() {
        return new File(Environment.getExternalStorageDirectory(), "DCIM/" + app().getString(R.string.app_name));
    }

    static File writePng(String name, int color, long modified) throws Exception {
        File file = new File(creations(), name);
        file.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        file.setLastModified(modified);
        return file;
    }

    /** Waits until the image loader has put a picture of the given colour into the view. */
    static void awaitPicture(ImageView view, int color) throws InterruptedException {
        await(() -> {
            Drawable d = view.getDrawable();
            return d instanceof BitmapDrawable && ((BitmapDrawable) d).getBitmap().getPixel(0, 0) == color;
        });
    }

    /** Puts a counting interstitial in the screen's place, keeping the ad listener the screen set. */
    static CountingAd countAds(Activity screen) {
        InterstitialAd original = ReflectionHelpers.getField(screen, "interstitialAd");
        CountingAd ad = new CountingAd(screen);
        ad.setAdListener(ReflectionHelpers.getField(original, "listener"));
        ad.loadAd(null);
        ReflectionHelpers.setField(screen, "interstitialAd", ad);
        return ad;
    }

    static final class CountingAd extends InterstitialAd {
        int shown;
        int loads;

        CountingAd(Context context) {
            super(context);
        }

        @Override
        public void loadAd(AdRequest request) {
            loads++;
            super.loadAd(request);
        }

        @Override
        public void show() {
            shown++;
            super.show();
        }
    }

    private TestSupport() {
    }
}
