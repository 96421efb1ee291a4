/*
 * Holds one shared File for the "Ringtone Cutter" folder under public Downloads. It is not created
 * here, so writers call mkdirs first.
 */
package app.ringtone.ui2;

import android.os.Environment;

import java.io.File;

/**
 * Where the cutter saves its ringtones (ActivitySavedRingtones lists this folder too).
 */
public final class RingtoneFolders {
    public static final File downloadFolder = new File(
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "Ringtone Cutter");
}
