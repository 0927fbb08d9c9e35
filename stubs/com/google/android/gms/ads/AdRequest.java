/*
 * Stand-in for Google's ads SDK (com.google.android.gms.ads): no ad network is asked here, so a
 * request carries nothing. Only the members that the app calls.
 */
package com.google.android.gms.ads;

public class AdRequest {

    public static final String DEVICE_ID_EMULATOR = "emulator";

    public static class Builder {

        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
