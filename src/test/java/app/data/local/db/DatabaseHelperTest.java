/*
 * Checks the database as the screens read it. `installed()` runs `createDataBase` on the test
 * application, then the test reads the ad row, the id-ordered list and one entry by id. Last, it
 * deletes a row and installs again, which shows that a later install keeps the data already on
 * disk.
 */
package app.data.local.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DatabaseHelperTest {

    /**
     * The first call runs the asset script. Any later call returns at once, because the database
     * file already exists.
     */
    private static DatabaseHelper installed() throws Exception {
        DatabaseHelper database = new DatabaseHelper(RuntimeEnvironment.getApplication());
        database.createDataBase();
        return database;
    }

    @Test
    public void installsTheShippedDataOnceAndReadsItAsTheScreensDo() throws Exception {
        DatabaseHelper database = installed();
        Cursor ads = database.getAdIds();
        assertEquals(1, ads.getCount());
        ads.moveToFirst();
        assertEquals("bolge-birim-ornek", ads.getString(3));

        Cursor list = database.getList();
        assertEquals("_id", list.getColumnName(0));
        assertEquals("isim", list.getColumnName(1));
        // The ids run 1, 2, 3 with no gap, since `getList` orders by `_id`.
        for (int id = 1; list.moveToNext(); id++) {
            assertEquals(id, list.getInt(0));
        }
        assertTrue(list.getCount() >= 12);

        Cursor entry = database.getById(11);
        entry.moveToFirst();
        assertEquals("Yağmur Duası", entry.getString(1));
        assertTrue(entry.getString(2).contains("<b>yağmur</b>"));
        assertEquals("اللهم اسقنا", entry.getString(3));

        // The count of 11 holds only if the script made exactly 12 rows. It also shows that the
        // second `installed()` did not run the script again and restore row 12.
        database.getWritableDatabase().execSQL("DELETE FROM dualar WHERE _id = 12");
        database.close();
        assertEquals(11, installed().getList().getCount());
    }
}
