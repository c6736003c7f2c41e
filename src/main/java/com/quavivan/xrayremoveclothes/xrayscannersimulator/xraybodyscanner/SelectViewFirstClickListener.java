/*
 * Click listener that picks effect 1 on Select_View.
 */
package com.quavivan.xrayremoveclothes.xrayscannersimulator.xraybodyscanner;

import android.view.View;

final class SelectViewFirstClickListener implements View.OnClickListener {
	final Select_View selectView;

	SelectViewFirstClickListener(Select_View selectView) {
		this.selectView = selectView;
	}

	public void onClick(View view) {
		selectView.selectEffect(1);
	}
}
