/*
 * Click listener that finishes the A1_Exit_Ads activity when its view is clicked.
 */
package com.quavivan.xrayremoveclothes.xrayscannersimulator.xraybodyscanner;

import android.view.View;

final class ExitAdsClickListener implements View.OnClickListener
{
	final A1_Exit_Ads ads;

	ExitAdsClickListener(A1_Exit_Ads ads)
	{
		this.ads = ads;
	}

	public void onClick(View view)
	{
		ads.finish();
	}
}
