/*
 * Keeps favourite ringtones in a local SQLite table and reads them back as Ringtone objects.
 * open() must be called before getAll, because the static handle it fills is the one the query
 * runs on.
 */
package database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import model.Ringtone;

import java.util.ArrayList;

/**
 * The local AzanRingtones table of favourite ringtones. open() makes the shared database handle
 * that the screens' listeners insert into and delete from.
 */
public class RingtoneDatabase extends SQLiteOpenHelper {
    public static SQLiteDatabase database;

    public RingtoneDatabase(Context context) {
        // Version 1 with an empty onUpgrade, so raising the version would leave the existing table
        // untouched.
        super(context, "ringtones.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE AzanRingtones (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `firebase_id` TEXT,"
                + " `link` TEXT, `name` TEXT, `category` TEXT, `favourite` TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void open() {
        database = getWritableDatabase();
    }

    /**
     * Every stored row in insertion order, each with its DB_ID.
     */
    public static ArrayList getAll() {
        ArrayList<Ringtone> rows = new ArrayList<>();
        // Sorting by id returns rows in insertion order, and the try block closes the cursor even
        // if reading a row fails.
        try (Cursor cursor = database.query("AzanRingtones", null, null, null, null, null, "`id`")) {
            while (cursor.moveToNext()) {
                // Columns are read by position, so the CREATE TABLE order (id, firebase_id, link,
                // name, category, favourite) must keep matching the constructor's order FB_ID,
                // link, name, category, isFavourite.
                Ringtone ringtone = new Ringtone(cursor.getString(1), cursor.getString(2), cursor.getString(3),
                        cursor.getString(4), cursor.getString(5));
                ringtone.DB_ID = cursor.getInt(0);
                rows.add(ringtone);
            }
        }
        return rows;
    }

    public static ArrayList getAllRingtones() {
        return getAll();
    }
}
