package app.data.local.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.IOException;
import java.util.Scanner;

/**
 * The app's database. It is installed once from the SQL script that ships in the assets, and kept
 * as it is on every later start.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    private static final String DB_NAME = "zopoz.db";
    private static final String DB_SCRIPT = "zopoz.sql";

    private final Context context;

    public DatabaseHelper(Context context) {
        super(context, DB_NAME, null, 1);
        this.context = context;
    }

    /**
     * Runs the shipped script into a new database the first time. An asset that can't be read is
     * an IOException, thrown before the database file is made.
     */
    public void createDataBase() throws IOException {
        // Any file already at this path counts as installed, so the script never runs twice and
        // later changes to it never reach an existing install.
        if (context.getDatabasePath(DB_NAME).exists()) {
            return;
        }
        // Statements split on ";" followed by "\n", so each must end its line that way; with
        // "\r\n" endings no split happens there.
        try (Scanner statements = new Scanner(context.getAssets().open(DB_SCRIPT), "UTF-8").useDelimiter(";\n")) {
            // The file is made only here, after the asset opened, so a missing script leaves no
            // database.
            SQLiteDatabase db = getWritableDatabase();
            db.beginTransaction();
            try {
                while (statements.hasNext()) {
                    String statement = statements.next();
                    // Skips blank pieces such as the tail after the last delimiter.
                    if (!statement.trim().isEmpty()) {
                        db.execSQL(statement);
                    }
                }
                // A statement that throws skips this, so endTransaction rolls back every
                // statement.
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        }
    }

    /**
     * Tables come from createDataBase, not from here.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    /**
     * Empty with version 1: raising the version would leave the data untouched.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** The one ad row: 0 id, 1 banner, 2 inter, 3 zonel. */
    public Cursor getAdIds() {
        return getReadableDatabase().rawQuery("SELECT _id, banner, inter, zonel FROM reklam", null);
    }

    /** Every entry in id order: 0 _id, 1 isim. */
    public Cursor getList() {
        return getReadableDatabase().rawQuery("SELECT _id, isim FROM dualar ORDER BY _id", null);
    }

    /** One entry: 0 id, 1 title, 2 text, 3 Arabic text. */
    public Cursor getById(int id) {
        // The id is bound as an argument, not put into the SQL text.
        return getReadableDatabase().rawQuery("SELECT _id, isim, metin, arapca FROM dualar WHERE _id = ?",
                new String[] { String.valueOf(id) });
    }
}
