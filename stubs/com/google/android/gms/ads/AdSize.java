// Stand-in for the Google Mobile Ads class of this name, with only the members this app calls.
// It reaches no network and shows no ads.
package com.google.android.gms.ads;

import android.content.Context;

public class AdSize {

    /** The banner size the screens use, 320 x 50 dp. */
    public static final AdSize BANNER = new AdSize(50);

    /**
     * Keeps only the height; the real size also has a width.
     */
    private final int height;

    private AdSize(int height) {
        this.height = height;
    }

    /** The height in pixels for the screen's density. */
    public int getHeightInPixels(Context context) {
        return Math.round(height * context.getResources().getDisplayMetrics().density);
    }
}
