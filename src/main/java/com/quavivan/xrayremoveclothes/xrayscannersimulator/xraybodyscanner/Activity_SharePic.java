/*
 * Shows a saved image with share, rate and more-apps buttons, plus two network-gated ads. One is a
 * native ad and the other a web view loading an HTML page. The image path comes from
 * ImageDisplayScreen when AppState.sourceMode is 1; otherwise it is rebuilt from
 * AppState.folderName and ScannerApplication.fileName. Each button gets a listener built with this
 * activity. The native ad is paused, resumed and destroyed along with the activity.
 */
package com.quavivan.xrayremoveclothes.xrayscannersimulator.xraybodyscanner;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.NativeExpressAdView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;

public class Activity_SharePic extends Activity {

	private NativeExpressAdView nativeAdView;
	private WebView webView;
	private ImageView whatsappButton, shareAllButton, rateUsButton,
			moreAppsButton, shareImage;
	private File imageFile;
	private Bitmap bitmap;

	/**
	 * This is the middle piece of CameraAct.cacheKey.
	 */
	public static String sharePrefix = "ytka";

	private ImageLoader imageLoader;
	private DisplayImageOptions displayOptions;

	/**
	 * The caption starts as a single space, not an empty string.
	 */
	private String caption = " ";

	@SuppressLint("SetJavaScriptEnabled")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.share2);

		shareImage = (ImageView) findViewById(R.id.share_image_bitmaps);

		// Online, the native ad loads a request tagged for child-directed treatment. Offline, its
		// height is set to 0 so it takes no room in the layout.
		if (ScannerApplication.isNetworkAvailable(getApplicationContext())) {
			nativeAdView = (NativeExpressAdView) findViewById(R.id.native_medium);
			AdRequest adRequest = new AdRequest.Builder().tagForChildDirectedTreatment(true).build();
			nativeAdView.loadAd(adRequest);
		} else {
			nativeAdView = (NativeExpressAdView) findViewById(R.id.native_medium);
			nativeAdView.getLayoutParams().height = 0;

		}

		try {

			webView = (WebView) findViewById(R.id.adsWebView);
			// The network is checked again here, so a change between the two checks can leave one
			// ad shown and the other hidden.
			if (ScannerApplication.isNetworkAvailable(getApplicationContext())) {

				webView.getSettings().setJavaScriptEnabled(true);
				webView.getSettings().setLoadWithOverviewMode(true);
				webView.getSettings().setUseWideViewPort(true);

				webView.loadUrl(ViewCreationScreen.decrypt(ScannerApplication.encodedTertiary) + "Share/"
						+ getPackageName() + ".html");
				webView.setBackgroundColor(Color.TRANSPARENT);
				webView.setVisibility(View.VISIBLE);
			} else {
				webView.setVisibility(View.GONE);

			}
		} catch (Exception e) {
		}
		// ImageLoader is a process-wide singleton. displayOptions shows a loading drawable while
		// the file is read and the gallery icon for an empty URI or a failed load.
		this.imageLoader = ImageLoader.getInstance();
		this.displayOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.image_loader_1)
				.showImageForEmptyUri(android.R.drawable.ic_menu_gallery)
				.showImageOnFail(android.R.drawable.ic_menu_gallery).build();
		whatsappButton = (ImageView) findViewById(R.id.share_image_whatsapp);
		shareAllButton = (ImageView) findViewById(R.id.share_image_shareall);
		rateUsButton = (ImageView) findViewById(R.id.share_image_rateus);
		moreAppsButton = (ImageView) findViewById(R.id.share_image_moreapps);

		// sourceMode 1 uses the path chosen on ImageDisplayScreen. Otherwise the path is built
		// from external storage, for example /storage/emulated/0/DCIM/<folderName>/<fileName>.png,
		// the file SavePhoto writes.
		if (AppState.sourceMode == 1) {

			imageFile = new File(ImageDisplayScreen.imagePath);
			imageLoader.displayImage("file://" + imageFile, shareImage,
					displayOptions);
			bitmap = BitmapFactory.decodeFile(ImageDisplayScreen.imagePath);
		} else {

			// The path string is built twice, once for the File and once for decodeFile. Both must
			// change together.
			imageFile = new File(Environment.getExternalStorageDirectory() + "/DCIM/" + AppState.folderName
					+ "/" + ScannerApplication.fileName
					+ ".png");

			imageLoader.displayImage(
					"file://"
							+ imageFile,
					shareImage, displayOptions);
			bitmap = BitmapFactory.decodeFile(Environment
					.getExternalStorageDirectory() + "/DCIM/" + AppState.folderName
					+ "/" + ScannerApplication.fileName
					+ ".png");

		}

		// Each listener receives this activity and can reach its fields, such as bitmap and
		// imageFile.
		whatsappButton.setOnClickListener(new WhatsappClickListener(this));
		shareAllButton.setOnClickListener(new ShareImageListener(this));
		rateUsButton.setOnClickListener(new OpenPlayStoreListener(this));
		moreAppsButton.setOnClickListener(new OpenUrlListener(this));

	}

	protected void onDestroy() {
		// The null check guards the case where onCreate threw before nativeAdView was assigned.
		if (nativeAdView != null)
			nativeAdView.destroy();
		super.onDestroy();
	}

	@Override
	public void onPause() {

		// The ad is paused before super.onPause and resumed after super.onResume, so it runs only
		// while the activity is in the foreground.
		if (nativeAdView != null)
			nativeAdView.pause();
		super.onPause();

	}

	@Override
	public void onResume() {
		super.onResume();
		if (nativeAdView != null)
			nativeAdView.resume();
	}
}
