/*
 * Callback that restartPreview runs after the preview has started.
 */
package com.quavivan.xrayremoveclothes.xrayscannersimulator.xraybodyscanner;

public interface PreviewReadyListener {
	void onReady();
}
