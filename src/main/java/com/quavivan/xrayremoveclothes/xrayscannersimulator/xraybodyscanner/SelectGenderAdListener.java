/*
 * Ad listener that loads a new interstitial on SelectGendar whenever one is closed.
 */
package com.quavivan.xrayremoveclothes.xrayscannersimulator.xraybodyscanner;

import com.google.android.gms.ads.AdListener;

class SelectGenderAdListener extends AdListener {
	final SelectGendar screen;

	SelectGenderAdListener(final SelectGendar screen) {
		this.screen = screen;
	}

	@Override
	public void onAdClosed() {
		screen.loadInterstitial();
	}
}
