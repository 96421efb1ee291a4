/*
 * Loads MP3 files from the device's external audio media store and shows them in the activity's
 * list. onPreExecute shows a progress dialog on the UI thread, and doInBackground then runs the
 * query and writes musicList and selectedPath onto the shared activity. onPostExecute closes the
 * dialog. It then either binds a RingtoneAdapter2 to the recycler view or shows a toast when
 * nothing was found. The "record" value in selectedPath is what tells onPostExecute which case it
 * is in.
 */
package app.ringtone.ui2;

import android.app.ProgressDialog;
import android.database.Cursor;
import android.os.AsyncTask;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.ringtone.ui.RingtoneAdapter2;

import com.garrenor.call.ringtones.songs.music.ringtonedownload.R;
import com.garrenor.call.ringtones.songs.music.ringtonedownload.customRingtone.ActivitySelectMusic;

import java.util.ArrayList;

public final class RingtoneLoaderTask extends AsyncTask<Void, Void, Void> {
    public final ActivitySelectMusic activity;
    public ProgressDialog progressDialog;

    public RingtoneLoaderTask(ActivitySelectMusic activity) {
        this.activity = activity;
    }

    @Override
    public final Void doInBackground(Void... params) {
        ActivitySelectMusic activity = this.activity;
        ArrayList<RingtoneEntry> arrayList = new ArrayList<>();

        // Asks for id, title, path, display name and duration, with rows sorted by title in
        // ascending order.
        Cursor query = activity.context.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, new String[]{"_id", "title", "_data", "_display_name", "duration"}, null, null, "title ASC");

        int columnIndex = query.getColumnIndex("_id");
        int columnIndex2 = query.getColumnIndex("title");
        int columnIndex3 = query.getColumnIndex("_display_name");
        int columnIndex4 = query.getColumnIndex("_data");
        int columnIndex5 = query.getColumnIndex("duration");
        // Each row is read once, in title order, so the list keeps that ordering.
        while (query.moveToNext()) {
            String string = query.getString(columnIndex4);
            // Keeps only rows with a non-empty path ending in ".mp3"; the check is case-sensitive,
            // so "a.mp3" passes while "a.MP3" and "a.wav" are skipped.
            if ((!TextUtils.isEmpty(string) ? string.endsWith(".mp3") : false)) {
                RingtoneEntry ringtoneEntry = new RingtoneEntry();
                query.getLong(columnIndex);
                query.getString(columnIndex2);
                ringtoneEntry.path = string;
                query.getLong(columnIndex5);
                ringtoneEntry.displayName = query.getString(columnIndex3);
                arrayList.add(ringtoneEntry);
            }
        }
        query.close();
        activity.musicList = arrayList;
        if (arrayList.size() > 0) {
            // The first kept entry, the earliest by title, becomes the default selection; for
            // files titled "Alpha" and "Beta", Alpha's path is chosen.
            activity.selectedPath = ((RingtoneEntry) activity.musicList.get(0)).path;
        } else {
            // "record" marks that no audio files were found
            activity.selectedPath = "record";
        }
        return null;
    }

    @Override
    public final void onPostExecute(Void r12) {
        super.onPostExecute(r12);
        // The dialog exists here because onPreExecute always runs before the background work and
        // creates it.
        this.progressDialog.dismiss();
        ActivitySelectMusic activity = this.activity;
        // Any value other than "record" means at least one MP3 was found, so the list is built
        // with a vertical linear layout.
        if (!activity.selectedPath.equals("record")) {
            activity.ringtoneAdapter = new RingtoneAdapter2(activity, activity.musicList);
            activity.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
            activity.recyclerView.setItemAnimator(new DefaultItemAnimator());
            activity.recyclerView.setAdapter(activity.ringtoneAdapter);
        } else if (activity.musicList.size() == 0) {
            Toast.makeText(activity.context, activity.context.getResources().getString(R.string.audio_files_not_found), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public final void onPreExecute() {
        super.onPreExecute();
        ActivitySelectMusic activity = this.activity;
        this.progressDialog = new ProgressDialog(activity.context);
        this.progressDialog.setTitle(activity.getString(R.string.please_wait));
        this.progressDialog.setMessage(activity.getString(R.string.loading_music_files));
        this.progressDialog.show();
    }
}
