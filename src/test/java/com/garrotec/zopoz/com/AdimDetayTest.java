/*
 * Opens the detail screen for a given `duaid` and checks what it shows: title, text, the position
 * over the total, and which arrows are hidden at the first and last entry. It also checks the
 * Arabic switch, copying and sharing, and where `sonraki` and `onceki` lead. From entry 10 that
 * route passes through `Ads` while a network is active, and goes straight to the next detail
 * without one.
 */
package com.garrotec.zopoz.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AdimDetayTest {

    /**
     * The id travels as a string extra, so callers pass "1", not 1.
     */
    private static AdimDetay detail(String id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AdimDetay.class).putExtra("duaid", id);
        return Robolectric.buildActivity(AdimDetay.class, intent).setup().get();
    }

    private static String text(AdimDetay detail, int id) {
        return ((TextView) detail.findViewById(id)).getText().toString();
    }

    /** Where a press of sonraki or onceki goes: the screen and the id it hands on. */
    private static String press(AdimDetay detail, int button) {
        detail.findViewById(button).performClick();
        assertTrue(detail.isFinishing());
        Intent next = shadowOf(detail).getNextStartedActivity();
        return next.getComponent().getShortClassName() + " " + next.getStringExtra("duaid");
    }

    @Test
    public void detailShowsTheEntryAndHidesButtonsAtTheEnds() {
        AdimDetay first = detail("1");
        assertEquals("Sabah Duası", text(first, R.id.header_text));
        // The stored text carries markup such as `<br>`, as the clipboard test shows. Here it
        // reads back as shown, with line breaks as `\n`.
        assertEquals("Güne şükürle başlarken okunur.\nYeni gün için hayır dilenir.", text(first, R.id.detay));
        // Position over total is 1 of the 12 entries.
        assertEquals("( 1 / 12 )", text(first, R.id.sayfaorta));
        assertEquals(View.INVISIBLE, first.findViewById(R.id.onceki).getVisibility());
        assertEquals(View.VISIBLE, first.findViewById(R.id.sonraki).getVisibility());

        // Entry 12 is the last, so `sonraki` hides and `onceki` shows.
        AdimDetay last = detail("12");
        assertEquals(View.VISIBLE, last.findViewById(R.id.onceki).getVisibility());
        assertEquals(View.INVISIBLE, last.findViewById(R.id.sonraki).getVisibility());
    }

    @Test
    public void arabicSwitchTogglesTheText() {
        AdimDetay detail = detail("8");
        Switch arapca = detail.findViewById(R.id.arapca);
        // Checking the switch shows the `arapca` column. Unchecking brings back the rendered text.
        arapca.setChecked(true);
        assertEquals("أستغفر الله", text(detail, R.id.detay));
        arapca.setChecked(false);
        assertEquals("Bir hatadan sonra okunur.\nBağışlanma dilenir.", text(detail, R.id.detay));
    }

    @Test
    public void copyPutsTheEntryOnTheClipboardAndOffersToShareIt() {
        AdimDetay detail = detail("2");
        // The shared text is the app title, " / ", the entry title, " : ", then the raw stored
        // text with its markup kept.
        String shared = "Zopoz Dualar / Akşam Duası : Gün biterken okunur.<br>Günün <b>huzurla</b> kapanması dilenir.";

        detail.findViewById(R.id.butonc).performClick();
        ClipboardManager clipboard = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(shared, clipboard.getText().toString());
        assertEquals(detail.getString(R.string.ayetkopya), ShadowToast.getTextOfLatestToast());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(detail.getString(R.string.ayetpaylas), ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // The negative button only closes the dialog and starts nothing.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());

        // A second copy raises the dialog again. Its positive button starts a chooser that wraps a
        // send intent holding the same text.
        detail.findViewById(R.id.butonc).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        Intent chooser = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(shared, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void nextAndPreviousGoThroughTheAdFromEveryTenthEntryOnlyOnline() {
        assertEquals(".AdimDetay 6", press(detail("5"), R.id.sonraki));
        assertEquals(".AdimDetay 4", press(detail("5"), R.id.onceki));
        // From entry 10 both directions go through `Ads`, carrying the target id, 11 or 9, for the
        // detail to open after the ad.
        assertEquals(".Ads 11", press(detail("10"), R.id.sonraki));
        assertEquals(".Ads 9", press(detail("10"), R.id.onceki));

        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the same presses from entry 10 skip `Ads` and open the
        // neighbouring detail directly.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        assertEquals(".AdimDetay 11", press(detail("10"), R.id.sonraki));
        assertEquals(".AdimDetay 9", press(detail("10"), R.id.onceki));
    }

    @Test
    public void listButtonGoesBackToTheList() {
        // The list button reopens the list with the same `btisim` header the home screen sends.
        AdimDetay detail = detail("3");
        detail.findViewById(R.id.butona).performClick();
        Intent list = shadowOf(detail).getNextStartedActivity();
        assertEquals(Adim1.class.getName(), list.getComponent().getClassName());
        assertEquals(detail.getString(R.string.ana_bt_txt_1), list.getStringExtra("btisim"));
        assertTrue(detail.isFinishing());
    }
}
