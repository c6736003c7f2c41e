package com.quavivan.xrayremoveclothes.xrayscannersimulator.xraybodyscanner;

/** Holds shared application state variables. */
public class AppState {

    /** The folder name used for saving photos. */
    public static String folderName = "";

    /** The source of the image to share: 1 means the image opened in ImageDisplayScreen. */
    public static int sourceMode = 1;
}
