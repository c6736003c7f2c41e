/*
 * Click listener for the SelectGendar screen; the value is stored in the static
 * ScannerApplication.viewMode before startActivity, so it is already set when Select_View is
 * created.
 */
package com.quavivan.xrayremoveclothes.xrayscannersimulator.xraybodyscanner;

import android.content.Intent;
import android.view.View;

final class FemaleSelectClickListener implements View.OnClickListener {
	final SelectGendar screen;

	FemaleSelectClickListener(final SelectGendar screen) {
		this.screen = screen;
	}

	/**
	 * Sets ScannerApplication.viewMode to 2, then starts Select_View before showing the interstitial.
	 */
	public void onClick(View view) {
		ScannerApplication.viewMode = 2;
		Intent i = new Intent(screen, Select_View.class);
		screen.startActivity(i);
		screen.showInterstitial();
	}
}
