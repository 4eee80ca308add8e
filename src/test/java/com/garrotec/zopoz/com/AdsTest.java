/*
 * Drives the `Ads` screen with a `duaid` extra and checks that it always ends by opening that
 * detail and finishing. Online, this waits for the interstitial. Offline, it happens during
 * `create`. The close image and the back key open the detail early, and the load callback that
 * follows starts nothing more.
 */
package com.garrotec.zopoz.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    private static Intent ad(String id) {
        return new Intent(RuntimeEnvironment.getApplication(), Ads.class).putExtra("duaid", id);
    }

    private static void assertOpensDetail(Ads ads, String id) {
        Intent detail = shadowOf(ads).getNextStartedActivity();
        assertEquals(AdimDetay.class.getName(), detail.getComponent().getClassName());
        assertEquals(id, detail.getStringExtra("duaid"));
        assertTrue(ads.isFinishing());
    }

    @Test
    public void onlineTheAdShowsOnceLoadedAndItsCloseOpensTheDetail() {
        // Only `create()` runs. The interstitial reports its load through a post to the main
        // looper, so nothing has started yet.
        Ads ads = Robolectric.buildActivity(Ads.class, ad("7")).create().get();
        assertNull(shadowOf(ads).getNextStartedActivity());
        // Idling delivers the load. The screen then shows the ad, whose close opens the detail.
        shadowOf(Looper.getMainLooper()).idle();
        assertOpensDetail(ads, "7");
    }

    @Test
    public void offlineTheDetailOpensAtOnce() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the detail opens during `create` itself.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        assertOpensDetail(Robolectric.buildActivity(Ads.class, ad("11")).create().get(), "11");
    }

    @Test
    public void closeImageAndBackOpenTheDetailBeforeTheAdLoads() {
        Ads ads = Robolectric.buildActivity(Ads.class, ad("4")).create().get();
        // The detail opens before the ad has loaded.
        ads.findViewById(R.id.kapat).performClick();
        assertOpensDetail(ads, "4");
        // Running the pending load afterwards must not start the detail a second time.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(ads).getNextStartedActivity());

        ads = Robolectric.buildActivity(Ads.class, ad("5")).create().get();
        // The back key acts like the close image, including after the late load.
        ads.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertOpensDetail(ads, "5");
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(ads).getNextStartedActivity());
    }
}
