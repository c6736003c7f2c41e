/*
 * Dialog button listener that finishes MainAct when pressed; any exception thrown by finish is
 * caught and ignored.
 */
package com.quavivan.xrayremoveclothes.xrayscannersimulator.xraybodyscanner;

import android.annotation.SuppressLint;
import android.content.DialogInterface;

final class ExitConfirmClickListener implements DialogInterface.OnClickListener {
	final MainAct activity;

	ExitConfirmClickListener(final MainAct activity) {
		this.activity = activity;        
	}

	@SuppressLint("InlinedApi") 
	public void onClick(DialogInterface dialog, int id) {
		try {
			activity.finish();
		} catch (Exception e) {}
	}

}
