// Stand-in for the device's MediaStore audio provider (authority "media"), which Robolectric does
// not have: the audio files of a folder (system property mediastore.dir, default stubs/data/music)
// plus the rows inserted so far. Registered by the host with
// Robolectric.setupContentProvider(MediaStoreProvider.class, "media").
package host;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Each row is a ContentValues with at least _id, title, _display_name, _data, duration and
 * mime_type. A folder file keeps the id it got when first listed; an inserted row's bytes live in a
 * file under the application's cache dir.
 */
public class MediaStoreProvider extends ContentProvider {
    private static final String[] DEFAULT_COLUMNS = {"_id", "title", "_data", "_display_name", "duration"};
    private static final Map<String, String> AUDIO_TYPES = new HashMap<>();

    static {
        AUDIO_TYPES.put("mp3", "audio/mpeg");
        AUDIO_TYPES.put("wav", "audio/x-wav");
        AUDIO_TYPES.put("ogg", "audio/ogg");
        AUDIO_TYPES.put("m4a", "audio/mp4");
        AUDIO_TYPES.put("aac", "audio/aac");
        AUDIO_TYPES.put("flac", "audio/flac");
        AUDIO_TYPES.put("amr", "audio/amr");
    }

    private final Map<String, Long> fileIds = new HashMap<>();
    private final List<ContentValues> inserted = new ArrayList<>();
    private long lastId;

    @Override
    public boolean onCreate() {
        return true;
    }

    /**
     * All rows, with the asked columns (all the usual ones when projection is null), sorted by the
     * one column of sortOrder ("title ASC", "_id DESC"). The selection is not applied.
     */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // The uri is not looked at either: every uri, an item's included, gets all rows, whereas
        // the device's MediaStore limits the result to the uri's volume or single item.
        List<ContentValues> rows = rows();
        if (sortOrder != null && !sortOrder.trim().isEmpty()) {
            String[] words = sortOrder.trim().split("\\s+");
            String column = words[0];
            Comparator<ContentValues> order = (a, b) -> compare(a.get(column), b.get(column));
            rows.sort(words.length > 1 && words[1].equalsIgnoreCase("DESC") ? order.reversed() : order);
        }
        String[] columns = projection != null ? projection : DEFAULT_COLUMNS;
        MatrixCursor cursor = new MatrixCursor(columns);
        for (ContentValues row : rows) {
            Object[] values = new Object[columns.length];
            for (int i = 0; i < columns.length; i++) {
                values[i] = row.get(columns[i]);
            }
            cursor.addRow(values);
        }
        return cursor;
    }

    /**
     * Keeps a new row with the given values and returns its uri (the given one with the id
     * appended: content://media/external/audio/media/ID). Its file is named after
     * _display_name, else title; the bytes come through openFile.
     */
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        long id = ++lastId;
        ContentValues row = new ContentValues(values);
        String name = row.getAsString("_display_name");
        if (name == null) {
            name = row.getAsString("title") != null ? row.getAsString("title") : String.valueOf(id);
            row.put("_display_name", name);
        }
        if (row.getAsString("title") == null) {
            row.put("title", withoutExtension(name));
        }
        if (row.getAsString("mime_type") == null) {
            row.put("mime_type", typeOf(name));
        }
        File file = new File(new File(new File(getContext().getCacheDir(), "mediastore"), String.valueOf(id)), name);
        row.put("_id", id);
        row.put("_data", file.getAbsolutePath());
        // Duration is always 0 here, for inserted rows and folder files alike, unlike the device's
        // MediaStore, which stores the audio's length in milliseconds.
        row.put("duration", 0);
        inserted.add(row);
        return ContentUris.withAppendedId(uri, id);
    }

    /** The row's file, opened in the given mode ("r", "w", "rw", ...); made first for a new row. */
    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        ContentValues row = row(uri);
        if (row == null) {
            throw new FileNotFoundException("No row for " + uri);
        }
        File file = new File(row.getAsString("_data"));
        file.getParentFile().mkdirs();
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode));
    }

    /** The row's mime_type, or null when no row has the uri's id. */
    @Override
    public String getType(Uri uri) {
        ContentValues row = row(uri);
        return row == null ? null : row.getAsString("mime_type");
    }

    /** Nothing calls it on SDK 29 and later. */
    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // Removes nothing and returns 0, unlike the device's MediaStore, which deletes the
        // matching rows and returns their count.
        return 0;
    }

    /** Nothing calls it. */
    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        // Changes nothing and returns 0, unlike the device's MediaStore, which updates the
        // matching rows.
        return 0;
    }

    /** The folder's audio files, by name, then the inserted rows. */
    private List<ContentValues> rows() {
        List<ContentValues> rows = new ArrayList<>();
        File[] files = new File(System.getProperty("mediastore.dir", "stubs/data/music")).listFiles();
        if (files != null) {
            Arrays.sort(files);
            for (File file : files) {
                String name = file.getName();
                if (!file.isFile() || typeOf(name) == null) {
                    continue;
                }
                ContentValues row = new ContentValues();
                row.put("_id", fileIds.computeIfAbsent(file.getAbsolutePath(), path -> ++lastId));
                row.put("title", withoutExtension(name));
                row.put("_display_name", name);
                row.put("_data", file.getAbsolutePath());
                row.put("duration", 0);
                row.put("mime_type", typeOf(name));
                rows.add(row);
            }
        }
        rows.addAll(inserted);
        return rows;
    }

    /** The row whose _id ends the uri, or null. */
    private ContentValues row(Uri uri) {
        long id;
        try {
            id = ContentUris.parseId(uri);
        } catch (RuntimeException e) {
            return null;
        }
        for (ContentValues row : rows()) {
            if (row.getAsLong("_id") == id) {
                return row;
            }
        }
        return null;
    }

    /** The audio mime type for the file name's extension, or null when it is not audio. */
    private static String typeOf(String name) {
        int dot = name.lastIndexOf('.');
        return dot < 0 ? null : AUDIO_TYPES.get(name.substring(dot + 1).toLowerCase());
    }

    private static String withoutExtension(String name) {
        int dot = name.lastIndexOf('.');
        return dot > 0 ? name.substring(0, dot) : name;
    }

    /** Nulls first, numbers by value, anything else by its text. */
    private static int compare(Object a, Object b) {
        if (a == null || b == null) {
            return a == null ? (b == null ? 0 : -1) : 1;
        }
        if (a instanceof Number && b instanceof Number) {
            return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        }
        return a.toString().compareTo(b.toString());
    }
}
