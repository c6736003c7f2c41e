/*
 * Robolectric tests of the home screen and the screens reached from it. They check that home
 * records display size, density and folder name, and loads its web page only when online. They
 * cover the storage-then-camera permission order with its retry dialog, the back behaviour that
 * depends on connectivity, and the settings toggles saved to shared preferences. They also cover
 * the help text and the reload of an interstitial once it is shown. Every test starts from
 * resetState; some switch to offline or grant permissions through TestSupport before building a
 * screen.
 */
package com.quavivan.xrayremoveclothes.xrayscannersimulator.xraybodyscanner;

import static com.quavivan.xrayremoveclothes.xrayscannersimulator.xraybodyscanner.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Point;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.ToggleButton;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

    /**
     * Raw permission names, used both to grant permissions and to read back what the screen
     * requested.
     */
    private static final String STORAGE = "android.permission.WRITE_EXTERNAL_STORAGE";
    private static final String CAMERA = "android.permission.CAMERA";

    @Before
    public void setUp() {
        resetState();
    }

    @Test
    public void homeRecordsDisplayAndLoadsStartPageOnline() {
        MainAct home = home();

        Point size = new Point();
        home.getWindowManager().getDefaultDisplay().getSize(size);
        // Home copies the window's display size and density into static fields of
        // ScannerApplication for other screens to read.
        assertEquals(size.x, ScannerApplication.screenWidth);
        assertEquals(size.y, ScannerApplication.screenHeight);
        assertEquals(home.getResources().getDisplayMetrics().density, ScannerApplication.displayDensity, 0f);
        // Home sets AppState.folderName from the app name; other tests build home first so this
        // folder name is set.
        assertEquals(home.getString(R.string.app_name), AppState.folderName);
        WebView web = home.findViewById(R.id.adsWebView);
        assertEquals(View.VISIBLE, web.getVisibility());
        // Online, home loads a start page whose URL ends with Start/, the package name and .html.
        assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("Start/" + home.getPackageName() + ".html"));
    }

    @Test
    public void offlineHidesWebPagesAndCollapsesNativeAds() {
        goOffline();
        assertEquals(View.GONE, home().findViewById(R.id.adsWebView).getVisibility());
        assertEquals(View.GONE, Robolectric.buildActivity(A1_Exit_Ads.class).setup().get()
                .findViewById(R.id.adsWebView).getVisibility());
        // sourceMode is set to 2, the value left after a save, before the loop builds screens that
        // include the share and single-picture screens.
        AppState.sourceMode = 2;
        Class<?>[] screens = {Start.class, SelectGendar.class, Select_View.class, SettingAct.class, HelpAct.class,
            ViewCreationScreen.class, ImageDisplayScreen.class, Activity_SharePic.class};
        for (Class<?> screen : screens) {
            Activity activity = Robolectric.buildActivity(screen.asSubclass(Activity.class)).setup().get();
            // Offline, every listed screen shrinks its native ad box to height 0 rather than
            // hiding it. The screen name in the message shows which one failed.
            assertEquals(screen.getSimpleName(), 0, activity.findViewById(R.id.native_medium).getLayoutParams().height);
        }
        assertEquals(View.GONE, Robolectric.buildActivity(Activity_SharePic.class).setup().get()
                .findViewById(R.id.adsWebView).getVisibility());
    }

    @Test
    public void startScanOpensGenderScreenWhenBothPermissionsAreGranted() {
        // With both permissions already granted, start goes straight to gender selection with no
        // request.
        grant(STORAGE, CAMERA);
        MainAct home = home();
        home.findViewById(R.id.slash_start).performClick();
        next(home, SelectGendar.class);
    }

    @Test
    public void startScanAsksForStorageFirstThenCamera() {
        MainAct home = home();
        home.findViewById(R.id.slash_start).performClick();
        // Without permissions, storage is requested first, with request code 1. Once storage is
        // granted, the camera is requested next, and nothing opens until both are held.
        PermissionsRequest request = shadowOf(home).getLastRequestedPermission();
        assertEquals(STORAGE, request.requestedPermissions[0]);
        assertEquals(1, request.requestCode);

        grant(STORAGE);
        home.findViewById(R.id.slash_start).performClick();
        assertEquals(CAMERA, shadowOf(home).getLastRequestedPermission().requestedPermissions[0]);
        assertNothingOpened(home);
    }

    @Test
    public void deniedPermissionShowsDialogThatClosesOrAsksAgain() {
        MainAct home = home();
        // Empty arrays, as when a request is interrupted, show no dialog. The value -1 is
        // PERMISSION_DENIED, which shows the warning dialog.
        home.onRequestPermissionsResult(1, new String[0], new int[0]);
        assertNull(ShadowDialog.getLatestDialog());

        home.onRequestPermissionsResult(1, new String[] {STORAGE}, new int[] {-1});
        Dialog dialog = ShadowDialog.getLatestDialog();
        // warning_later only closes the dialog and requests nothing.
        dialog.findViewById(R.id.warning_later).performClick();
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(home).getLastRequestedPermission());

        home.onRequestPermissionsResult(1, new String[] {STORAGE}, new int[] {-1});
        dialog = ShadowDialog.getLatestDialog();
        // warning_dos closes the dialog and requests storage again.
        dialog.findViewById(R.id.warning_dos).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(STORAGE, shadowOf(home).getLastRequestedPermission().requestedPermissions[0]);
    }

    @Test
    public void backOnlineOpensExitScreenWhoseButtonsCloseOrReturnHome() {
        MainAct home = home();
        // Online, back finishes home and opens the exit screen.
        home.onBackPressed();
        assertTrue(home.isFinishing());
        Intent exitIntent = shadowOf(home).getNextStartedActivity();
        assertEquals(A1_Exit_Ads.class.getName(), exitIntent.getComponent().getClassName());

        // A new exit screen is built for each button because the first click finishes its
        // activity. editAds2 just closes; editAds3 closes and reopens home.
        A1_Exit_Ads exit = Robolectric.buildActivity(A1_Exit_Ads.class, exitIntent).setup().get();
        exit.findViewById(R.id.editAds2).performClick();
        assertTrue(exit.isFinishing());

        exit = Robolectric.buildActivity(A1_Exit_Ads.class, exitIntent).setup().get();
        exit.findViewById(R.id.editAds3).performClick();
        assertTrue(exit.isFinishing());
        next(exit, MainAct.class);
    }

    @Test
    public void backOfflineAsksBeforeExit() {
        // Offline, back asks first with an AlertDialog. No keeps home open and Yes finishes it.
        // idle runs the dismissal and finish, which are posted to the main looper.
        goOffline();
        MainAct home = home();
        home.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Are you sure want to Exit ?", shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertFalse(home.isFinishing());

        home.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(home.isFinishing());
    }

    @Test
    public void settingsShowStoredTogglesAndSaveEachChange() {
        MainAct home = home();
        // slash_rateus opens the settings screen, as the test shows, despite its name.
        home.findViewById(R.id.slash_rateus).performClick();
        SettingAct settings = next(home, SettingAct.class);
        ToggleButton sound = settings.findViewById(R.id.tob_sound);
        ToggleButton vibrate = settings.findViewById(R.id.tob_vibrate);
        ToggleButton flash = settings.findViewById(R.id.tob_flash);
        // Defaults are sound on, vibrate on and flash off. Each tap writes its key at once, and a
        // new settings screen reads the stored values back.
        assertTrue(sound.isChecked() && vibrate.isChecked() && !flash.isChecked());

        sound.performClick();
        vibrate.performClick();
        flash.performClick();
        assertFalse(prefs().getBoolean("bool_sound", true));
        assertFalse(prefs().getBoolean("bool_vibrates", true));
        assertTrue(prefs().getBoolean("bool_flash", false));

        SettingAct again = Robolectric.buildActivity(SettingAct.class).setup().get();
        assertFalse(((ToggleButton) again.findViewById(R.id.tob_sound)).isChecked());
        assertFalse(((ToggleButton) again.findViewById(R.id.tob_vibrate)).isChecked());
        assertTrue(((ToggleButton) again.findViewById(R.id.tob_flash)).isChecked());
    }

    @Test
    public void helpShowsItsText() {
        MainAct home = home();
        // slash_moreapps opens help. The text is taken as the second child of the screen's root
        // layout, so a layout reorder breaks this lookup.
        home.findViewById(R.id.slash_moreapps).performClick();
        HelpAct help = next(home, HelpAct.class);
        ViewGroup root = (ViewGroup) ((ViewGroup) help.findViewById(android.R.id.content)).getChildAt(0);
        TextView text = (TextView) root.getChildAt(1);
        assertTrue(text.getText().toString().contains("Scan"));
    }

    @Test
    public void shownInterstitialIsReloadedWhenClosed() {
        MainAct home = home();
        // countAds swaps in a counting interstitial. After one show there are 2 loads, the first
        // and the reload on close, so isLoaded is true again. The gender screen follows the same
        // rule.
        CountingAd ad = countAds(home);
        home.findViewById(R.id.slash_rateus).performClick();
        assertEquals(1, ad.shown);
        assertEquals(2, ad.loads);
        assertTrue(ad.isLoaded());

        SelectGendar gender = Robolectric.buildActivity(SelectGendar.class).setup().get();
        ad = countAds(gender);
        gender.findViewById(R.id.imgMale).performClick();
        assertEquals(1, ad.shown);
        assertEquals(2, ad.loads);
    }
}
