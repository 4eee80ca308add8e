// Stand-in for the Google Mobile Ads class of this name, with only the members this app calls.
// It reaches no network and shows no ads.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {

    public AdView(Context context) {
        super(context);
    }

    /**
     * Both setters ignore their argument, unlike the real view.
     */
    public void setAdSize(AdSize adSize) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    /** Loads nothing. */
    public void loadAd(AdRequest request) {
    }
}
