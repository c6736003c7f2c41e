/*
 * Click listener that picks effect 2 on Select_View.
 */
package com.quavivan.xrayremoveclothes.xrayscannersimulator.xraybodyscanner;

import android.view.View;

final class SelectViewSecondClickListener implements View.OnClickListener {
	final Select_View selectView;

	SelectViewSecondClickListener(Select_View selectView) {
		this.selectView = selectView;
	}

	public void onClick(View view) {
		selectView.selectEffect(2);
	}

}
