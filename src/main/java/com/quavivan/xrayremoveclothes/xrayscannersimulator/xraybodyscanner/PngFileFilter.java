package com.quavivan.xrayremoveclothes.xrayscannersimulator.xraybodyscanner;

import android.annotation.SuppressLint;

import java.io.File;
import java.io.FilenameFilter;

/** Filter to accept only PNG files. */
class PngFileFilter implements FilenameFilter {

    /** The parent ViewCreationScreen instance. */
    final ViewCreationScreen screen;

    /**
     * Instantiates a new PNG file filter.
     *
     * @param screen
     *            the ViewCreationScreen instance
     */
    PngFileFilter(ViewCreationScreen screen) {
        this.screen = screen;
    }

    /**
     * Lowercasing first makes "photo.PNG" and "photo.png" both match; the suppression covers
     * toLowerCase called without a Locale.
     */
    @SuppressLint("DefaultLocale")
    @Override
    public boolean accept(File dir, String name) {
        // Only files ending in .png, in any case, are accepted
        return name.toLowerCase().endsWith(".png");
    }
}
