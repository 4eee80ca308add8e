// Stand-in for the Google Mobile Ads class of this name, with only the members this app calls.
// It reaches no network and shows no ads.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdClosed() {
    }
}
