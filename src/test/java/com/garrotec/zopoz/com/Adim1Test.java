/*
 * Opens the list screen and checks its header, its 12 rows and the row titles read from the
 * database. It also checks that its first button returns home, and that a tapped row hands the
 * entry's id and title on to either the detail screen or the ad screen, always finishing the list.
 */
package com.garrotec.zopoz.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Adim1Test {

    @Test
    public void listShowsEveryEntryAndItsButtonReturnsHome() {
        Adim1 list = Robolectric.buildActivity(Adim1.class).setup().get();
        assertEquals(list.getString(R.string.ana_bt_txt_1), ((TextView) list.findViewById(R.id.header_text)).getText().toString());
        ListView entries = list.findViewById(R.id.listView);
        // There are 12 rows, one for each database entry.
        assertEquals(12, entries.getAdapter().getCount());
        // Child 1 is the second row, the entry with `_id` 2.
        assertEquals("Akşam Duası", ((TextView) entries.getChildAt(1).findViewById(R.id.degera)).getText().toString());

        list.findViewById(R.id.butona).performClick();
        assertEquals(Adim0.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
        assertTrue(list.isFinishing());
    }

    @Test
    public void tappedRowOpensItsDetailDirectlyOrThroughTheAd() {
        // The ad screen comes up at random, one tap in four: tap until both ways have been taken.
        Set<String> screens = new HashSet<>();
        // At one tap in four, 100 taps all miss the ad screen with a chance of 0.75^100, about
        // 3e-13.
        for (int tap = 0; tap < 100 && screens.size() < 2; tap++) {
            // Each tap finishes its list, so every pass builds a fresh one.
            Adim1 list = Robolectric.buildActivity(Adim1.class).setup().get();
            ListView entries = list.findViewById(R.id.listView);
            // Position 2 is the third row. Its `duaid` is "3", taken from the row's `_id`.
            entries.performItemClick(entries.getChildAt(2), 2, 3);

            Intent next = shadowOf(list).getNextStartedActivity();
            screens.add(next.getComponent().getClassName());
            assertEquals("3", next.getStringExtra("duaid"));
            assertEquals("Yemek Duası", next.getStringExtra("duaisim"));
            assertTrue(list.isFinishing());
        }
        assertEquals(new HashSet<>(Arrays.asList(AdimDetay.class.getName(), Ads.class.getName())), screens);
    }
}
