/*
 * Ad listener that loads a fresh interstitial on SavePhoto each time the shown one is closed.
 */
package com.quavivan.xrayremoveclothes.xrayscannersimulator.xraybodyscanner;

import com.google.android.gms.ads.AdListener;

class SavePhotoAdListener extends AdListener {
	final SavePhoto photo;

	SavePhotoAdListener(final SavePhoto photo) {
		this.photo = photo;
	}

	@Override
	public void onAdClosed() {
		photo.loadInterstitial();
	}
}
