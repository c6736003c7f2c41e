package com.quavivan.xrayremoveclothes.xrayscannersimulator.xraybodyscanner;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/** Listener for gallery item clicks. */
class GalleryItemClickListener implements AdapterView.OnItemClickListener {

    /** The parent ViewCreationScreen instance. */
    final ViewCreationScreen screen;

    /**
     * Instantiates a new gallery item click listener.
     *
     * @param screen
     *            the ViewCreationScreen instance
     */
    GalleryItemClickListener(ViewCreationScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        final Intent intent = new Intent(screen, ImageDisplayScreen.class);
        // The path goes both into the static field and the "imgPath" extra; ShareImageListener and
        // ConfirmDeleteListener read the static field, so it must be set before startActivity.
        ImageDisplayScreen.imagePath = screen.items.get(position).getPath();
        intent.putExtra("imgPath", screen.items.get(position).getPath());
        screen.startActivity(intent);
    }
}
