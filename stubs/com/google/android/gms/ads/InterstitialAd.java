// Stand-in for the Google Mobile Ads class of this name, with only the members this app calls.
// It reaches no network and shows no ads.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {

    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /** The load is reported later on the main thread, to the listener set by then. */
    public void loadAd(AdRequest request) {
        // Always loads, with no network, unlike the real load, which can fail.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                loaded = true;
                if (listener != null) {
                    listener.onAdLoaded();
                }
            }
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    /** Stands for the ad being seen and closed. */
    public void show() {
        if (listener != null) {
            listener.onAdClosed();
        }
    }
}
