/*
 * Shows a tutorial layout with a native ad. The ad loads when the network is available and
 * collapses to zero height when it is not. Its lifecycle calls follow the activity's.
 */
package com.quavivan.xrayremoveclothes.xrayscannersimulator.xraybodyscanner;

import android.app.Activity;
import android.os.Bundle;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.NativeExpressAdView;

public class HelpAct extends Activity {

	private NativeExpressAdView nativeAdView;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_tutorial);
		
		// If the view lookup or the ad load throws, the exception is swallowed and the tutorial
		// still shows.
		try {


			if (ScannerApplication.isNetworkAvailable(getApplicationContext())) {
				nativeAdView = (NativeExpressAdView) findViewById(R.id.native_medium);
				AdRequest adRequest = new AdRequest.Builder().tagForChildDirectedTreatment(true).build();
				nativeAdView.loadAd(adRequest);
			} else {
				nativeAdView = (NativeExpressAdView) findViewById(R.id.native_medium);
				// Setting the height to 0 hides the ad slot without changing its visibility.
				nativeAdView.getLayoutParams().height = 0;

			}
		} catch (Exception e) {
		}

	}

	public void onDestroy() {
		// nativeAdView stays null if the try block failed before assigning it.
		if (nativeAdView != null)
			nativeAdView.destroy();
		super.onDestroy();
	}

	@Override
	public void onPause() {

		// The ad is paused before super.onPause and resumed after super.onResume.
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
