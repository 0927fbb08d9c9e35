/*
 * Stand-in for Google's ads SDK (com.google.android.gms.ads): the listener that an ad tells when
 * it is closed. Only the members that the app calls.
 */
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdClosed() {
    }
}
