/*
 * Runs one save: onPreExecute shows a LoadingDialog on the UI thread. The background step trims
 * transparent edges, names the file and writes it through SavePhoto. onPostExecute, back on the UI
 * thread, dismisses the dialog and branches on the saved flag. AsyncTask runs these steps in
 * order, so saved is written before onPostExecute reads it.
 */
package com.quavivan.xrayremoveclothes.xrayscannersimulator.xraybodyscanner;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.AsyncTask;
import android.widget.Toast;

import java.util.Calendar;

/**
 * Saves the bitmap in the background behind a LoadingDialog. On success it sets
 * AppState.sourceMode to 2, opens Activity_SharePic and shows an interstitial.
 */
public class SaveBitmapTask extends AsyncTask<Void, Void, Void> {

	/**
	 * Stays false when the bitmap has zero size or the write fails, which leads to "Saving
	 * Failed".
	 */
	private boolean saved;

	final SavePhoto photo;

	private LoadingDialog progressDialog;

	private Context context;

	private Bitmap bitmap;

	/**
	 * Read at construction, before any trimming; a zero width or height skips the save.
	 */
	private int width, height;

	public SaveBitmapTask(SavePhoto photo, Context context, Bitmap bitmap) {
		this.photo = photo;
		this.context = context;
		this.width = bitmap.getWidth();
		this.height = bitmap.getHeight();
		this.bitmap = bitmap;
	}

	/**
	 * Crops to the box around all non-transparent pixels, edges included. Returns the input
	 * unchanged if there are no such pixels.
	 */
	private Bitmap trimTransparent(Bitmap bitmap) {

		int left = bitmap.getWidth();
		int top = bitmap.getHeight();
		int right = 0;
		int bottom = 0;

		// Reads every pixel with getPixel, so the cost grows with width times height.
		for (int x = 0; x < bitmap.getWidth(); x++) {
			for (int y = 0; y < bitmap.getHeight(); y++)
				if (bitmap.getPixel(x, y) != Color.TRANSPARENT) {
					if (top > y) {
						top = y;
					}
					if (bottom < y) {
						bottom = y;
					}
					if (left > x) {
						left = x;
					}
					if (right < x) {
						right = x;
					}
				}
		}

		// Example: a single opaque pixel at (3, 5) gives left = right = 3 and top = bottom = 5, so
		// a 1x1 crop. If every pixel is transparent, right stays 0 and left stays the full width,
		// so width is 0 or less.
		int width = right - left + 1;
		int height = bottom - top + 1;

		if (width <= 0 || height <= 0) {
			// nothing to trim
			return bitmap;
		}

		return Bitmap.createBitmap(bitmap, left, top, width, height);
	}

	@Override
	protected Void doInBackground(Void... params) {
		return saveInBackground(params);
	}

	protected Void saveInBackground(Void... voids) {

		if (width == 0 || height == 0)
			return null;

		bitmap = trimTransparent(bitmap);

		// The name is the app name, an underscore and the current time in milliseconds, and it is
		// stored in the static field before the write runs.
		ScannerApplication.fileName = context.getString(R.string.app_name) + "_"
				+ Calendar.getInstance().getTimeInMillis();
		saved = photo.writeBitmapToFile("", 100, bitmap);

		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		onSaveFinished(result);
	}

	protected void onSaveFinished(Void result) {
		// Null only if onPreExecute never ran.
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
		if (saved) {
			Toast.makeText(context, "Saving photo in your Creations",
					Toast.LENGTH_SHORT).show();

			AppState.sourceMode = 2;

			Intent intent = new Intent(context, Activity_SharePic.class);
			context.startActivity(intent);
			photo.showInterstitial();

		} else {

			Toast.makeText(context, "Saving Failed", Toast.LENGTH_SHORT).show();
		}

		super.onPostExecute(result);
	}

	@Override
	protected void onPreExecute() {

		progressDialog = new LoadingDialog(context);
		progressDialog.setMessage("Saving Photo...");
		progressDialog.show();

		super.onPreExecute();
	}
}
