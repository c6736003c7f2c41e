package com.quavivan.xrayremoveclothes.xrayscannersimulator.xraybodyscanner;

/**
 * Chooses which of the two axis scale factors adjustLayout uses.
 */
public enum PreviewScaleMode {
	FitToParent, // Use the smaller scale factor so the preview fits inside the parent.
	NoBlank // Use the larger scale factor so the preview fills the parent.
}
