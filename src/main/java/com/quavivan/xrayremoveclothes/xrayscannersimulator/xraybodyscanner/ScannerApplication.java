package com.quavivan.xrayremoveclothes.xrayscannersimulator.xraybodyscanner;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/** Application class holding shared state and helpers. */
public class ScannerApplication extends Application {

    /** The photo bitmap to be displayed. */
    public static Bitmap photoBitmap;

    /** The display density, such as 3.0. */
    public static float displayDensity;

    /** The view mode. */
    public static int viewMode = 1;

    /** The effect picked on Select_View, 1 to 8. */
    public static int effectId = 1;

    /** The screen width in pixels. */
    public static int screenWidth = 1080;

    /** The screen height in pixels. */
    public static int screenHeight = 1920;

    /** The current photo file name. */
    public static String fileName = "";

    /** Encoded string value. */
    public static String encodedPrimary = "Daop9uhZmV2P8MW6UvbMF6H4xppUl+KojkVwR/1ISK9vK3+Gu30Jtg==";

    /** Encoded string value. */
    public static String encodedSecondary = "Daop9uhZmV2P8MW6UvbMF6H4xppUl+KojkVwR/1ISK9vK3+Gu30Jtg==";

    /** Encoded string value. */
    public static String encodedTertiary = "Daop9uhZmV2P8MW6UvbMF6H4xppUl+KojkVwR/1ISK9vK3+Gu30Jtg==";

    /** URL to search a publisher's apps on Google Play. */
    public static String playStoreSearchUrl = "market://search?q=pub:ExamplePublisher";

    /**
     * Checks if network is available.
     *
     * @param context
     *            the application context
     * @return true, if network is available
     */
    public static boolean isNetworkAvailable(Context context) {
        // getActiveNetworkInfo returns null when no network is active; the null check makes that
        // case return false instead of throwing.
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // A connecting network counts as available, so true does not promise a connection that is
        // usable yet.
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }
}
