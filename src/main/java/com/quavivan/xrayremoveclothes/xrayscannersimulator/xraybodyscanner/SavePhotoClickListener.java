/*
 * Click listener on SavePhoto's save button. captureLayout runs twice: once to check for null and
 * again for the bitmap that is saved. A null capture shows a toast instead.
 */
package com.quavivan.xrayremoveclothes.xrayscannersimulator.xraybodyscanner;

import android.view.View;
import android.widget.Toast;

import java.io.FileNotFoundException;

final class SavePhotoClickListener implements View.OnClickListener {
	final SavePhoto photo;

	SavePhotoClickListener(final SavePhoto photo) {
		this.photo = photo;
	}

	public void onClick(View view) {

		if (photo.captureLayout() != null) {
			try {
				photo.saveBitmapAsync(photo.captureLayout());
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			}
		} else {
			Toast.makeText(photo, "Please Add photo and create collage !!!",
					Toast.LENGTH_LONG).show();
		}

	}
}
