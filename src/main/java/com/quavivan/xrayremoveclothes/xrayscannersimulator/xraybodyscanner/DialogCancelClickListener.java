/*
 * Dialog button listener whose click cancels the dialog it was pressed in, so any cancel handling
 * on that dialog runs.
 */
package com.quavivan.xrayremoveclothes.xrayscannersimulator.xraybodyscanner;

import android.content.DialogInterface;

final class DialogCancelClickListener implements DialogInterface.OnClickListener {
	final MainAct activity;

	DialogCancelClickListener(final MainAct activity) {
		this.activity = activity;        
	}

	public void onClick(DialogInterface dialog, int id) {
		dialog.cancel();
	}

}
