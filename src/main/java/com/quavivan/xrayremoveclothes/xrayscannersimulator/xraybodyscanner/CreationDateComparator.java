package com.quavivan.xrayremoveclothes.xrayscannersimulator.xraybodyscanner;

import java.io.File;
import java.util.Comparator;

/** Orders saved creations by last-modified time, newest first. */
class CreationDateComparator implements Comparator<File> {

    /** The parent ViewCreationScreen instance. */
    final ViewCreationScreen screen;

    CreationDateComparator(ViewCreationScreen screen) {
        this.screen = screen;
    }

    @Override
    public int compare(File first, File second) {
        return Long.compare(second.lastModified(), first.lastModified());
    }
}
