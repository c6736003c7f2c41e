/*
 * Stand-in for the ad service's AdRequest (no ads SDK is served here): a request that the
 * stand-in views take; nothing leaves the device.
 */
package com.google.android.gms.ads;

public final class AdRequest {

    public static final class Builder {

        public Builder tagForChildDirectedTreatment(boolean childDirected) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
