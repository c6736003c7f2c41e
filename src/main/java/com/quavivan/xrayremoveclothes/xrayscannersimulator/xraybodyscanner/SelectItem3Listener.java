package com.quavivan.xrayremoveclothes.xrayscannersimulator.xraybodyscanner;

import android.view.View;

/** Listener for image selection option 3. */
class SelectItem3Listener implements View.OnClickListener {

    /** The parent Select_View instance. */
    final Select_View selectView;

    /**
     * Instantiates a new select item 3 listener.
     *
     * @param sv
     *            the Select_View instance
     */
    SelectItem3Listener(Select_View sv) {
        this.selectView = sv;
    }

    @Override
    public void onClick(final View view) {
        // Option number 3 is passed through unchanged; what each number selects is decided by
        // Select_View.selectEffect.
        selectView.selectEffect(3);
    }
}
