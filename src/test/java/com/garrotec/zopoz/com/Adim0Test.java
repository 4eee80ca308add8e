/*
 * Starts the home screen under Robolectric and checks its layout. The checks cover the header, the
 * two visible buttons, the list background and the banner sized to the ad height. They also cover
 * the back-press dialog, the share button (which acts alike on the home, list and detail screens)
 * and the image taps that open the list or the store.
 */
package com.garrotec.zopoz.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class Adim0Test {

    private Adim0 home() {
        return Robolectric.buildActivity(Adim0.class).setup().get();
    }

    @Test
    public void launcherStartsHomeWithTitleListShareAndBanner() {
        // Resolving the launch intent through the package manager proves that the manifest makes
        // `Adim0` the launcher activity.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.garrotec.zopoz.com");
        assertEquals(Adim0.class.getName(), launch.getComponent().getClassName());
        Activity home = Robolectric.buildActivity(Adim0.class, launch).setup().get();

        assertEquals("Zopoz Dualar", ((TextView) home.findViewById(R.id.header_text)).getText().toString());
        assertEquals(View.VISIBLE, home.findViewById(R.id.butona).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.butonb).getVisibility());
        // The other four buttons are `INVISIBLE` rather than `GONE`, so they still hold their
        // place in the layout.
        for (int id : new int[] { R.id.butonc, R.id.butond, R.id.butone, R.id.butonf }) {
            assertEquals(View.INVISIBLE, home.findViewById(id).getVisibility());
        }
        assertEquals(R.drawable.blist, shadowOf(home.findViewById(R.id.butona).getBackground()).getCreatedFromResId());
        RelativeLayout banner = home.findViewById(R.id.banner);
        assertTrue(banner.getChildAt(0) instanceof AdView);
        // The container height is `AdSize.BANNER` in pixels, that is 50 dp times the density. A
        // density of 2.0 gives 100 px.
        assertEquals(AdSize.BANNER.getHeightInPixels(home), banner.getLayoutParams().height);
    }

    @Test
    public void backAsksAndNoKeepsTheApp() {
        Adim0 home = home();
        home.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(home.getString(R.string.yazi1), ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // The dialog can't be cancelled, so only its two buttons close it.
        assertFalse(shadowOf(dialog).isCancelable());
        Button no = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
        assertEquals(home.getString(R.string.yazi3), no.getText().toString());
        assertEquals(home.getString(R.string.yazi2), dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        no.performClick();
        // Idling runs the dismissal that the button click posted. Without it, `isShowing` would
        // still be true.
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
        assertFalse(home.isFinishing());
    }

    @Test
    public void shareSendsTheStoreLinkFromEveryScreen() {
        Intent detail = new Intent(RuntimeEnvironment.getApplication(), AdimDetay.class).putExtra("duaid", "1");
        // The detail screen needs a `duaid` extra, passed as a string. Home and list need none.
        for (Activity screen : new Activity[] { home(), Robolectric.buildActivity(Adim1.class).setup().get(),
                Robolectric.buildActivity(AdimDetay.class, detail).setup().get() }) {
            screen.findViewById(R.id.butonb).performClick();
            Intent send = shadowOf(screen).getNextStartedActivity();
            // The send intent is started directly, not wrapped in a chooser.
            assertEquals(Intent.ACTION_SEND, send.getAction());
            assertEquals("text/plain", send.getType());
            assertEquals("https://play.google.com/store/apps/details?id=com.garrotec.zopoz.com",
                    send.getStringExtra(Intent.EXTRA_TEXT));
        }
    }

    @Test
    public void listImageOpensTheListAndFinishesHome() {
        Adim0 home = home();
        home.findViewById(R.id.bt1).performClick();
        Intent list = shadowOf(home).getNextStartedActivity();
        assertEquals(Adim1.class.getName(), list.getComponent().getClassName());
        // `btisim` carries the header text that the list screen shows.
        assertEquals(home.getString(R.string.ana_bt_txt_1), list.getStringExtra("btisim"));
        assertTrue(home.isFinishing());
    }

    @Test
    public void storeImagesOpenMarketAndFallBackToTheWebLink() {
        Adim0 home = home();
        home.findViewById(R.id.bt2).performClick();
        // `bt2` opens the market scheme for the package named in `reklam1`.
        assertEquals("market://details?id=" + home.getString(R.string.reklam1),
                shadowOf(home).getNextStartedActivity().getDataString());

        // This fallback link uses http and `reklam3`, while the share link uses https.
        String web = "http://play.google.com/store/apps/details?id=" + home.getString(R.string.reklam3);
        // With activity checking on, starting an intent that nothing resolves throws. Only the web
        // intent gets a `ResolveInfo`, so the market intent from `bt4` fails and the screen falls
        // back to the web link.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        shadowOf(home.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, android.net.Uri.parse(web)), new ResolveInfo());
        home.findViewById(R.id.bt4).performClick();
        assertEquals(web, shadowOf(home).getNextStartedActivity().getDataString());
    }
}
