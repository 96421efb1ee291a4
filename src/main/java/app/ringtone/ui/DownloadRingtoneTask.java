/*
 * Works through the ActivitySaveRingtone it holds: the background step writes its ringtoneFile
 * field, and the UI step updates its views, player and progress dialog. doInBackground returns
 * null on success or the exception's text on failure, and onPostExecute picks the success or
 * failure path from that value.
 */
package app.ringtone.ui;

import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.garrenor.call.ringtones.songs.music.ringtonedownload.ActivitySaveRingtone;
import com.garrenor.call.ringtones.songs.music.ringtonedownload.R;

import java.io.BufferedInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

/**
 * Downloads the first URL in params into the activity's ringtone file, then, when that completed,
 * re-enables the saved-ringtone controls on the UI thread.
 */
public final class DownloadRingtoneTask extends AsyncTask {
    public final ActivitySaveRingtone activity;

    @Override
    public final Object doInBackground(Object[] params) {
        // params must be a String array with the URL first; an empty array or a malformed URL ends
        // in the catch block.
        String[] urls = (String[]) params;
        ActivitySaveRingtone activity = this.activity;
        try {
            URL url = new URL(urls[0]);
            URLConnection openConnection = url.openConnection();
            openConnection.connect();
            InputStream inputStream = new BufferedInputStream(url.openStream(), 8192);
            // The activity creates the file. If it does not exist afterwards, no bytes are copied
            // and the method still returns null.
            activity.ringtoneFile = ActivitySaveRingtone.createRingtoneFile(activity);
            if (activity.ringtoneFile.exists()) {
                OutputStream fileOutputStream = new FileOutputStream(activity.ringtoneFile);
                // Copies in 1 KB chunks until read returns -1 at end of stream. Only the count
                // read is written, so a last chunk of 300 bytes writes exactly 300 bytes.
                byte[] buffer = new byte[1024];
                while (true) {
                    int read = inputStream.read(buffer);
                    if (read == -1) {
                        break;
                    }
                    fileOutputStream.write(buffer, 0, read);
                }
                fileOutputStream.flush();
                fileOutputStream.close();
                inputStream.close();
            }
        } catch (Exception e) {
            Log.e("Error: ", e.getMessage());
            // A partly written file of this ringtone is removed, so it is not taken as downloaded.
            if (activity.ringtoneFile != null && activity.ringtoneFile.getName().equals(activity.ringtoneName + ".mp3")) {
                activity.ringtoneFile.delete();
            }
            // The text comes from the exception's toString and is never null, so onPostExecute
            // treats it as failure.
            return String.valueOf(e);
        }
        return null;
    }

    @Override
    public final void onPostExecute(Object result) {
        // null after a complete download; the error's text otherwise.
        final String resultText = (String) result;
        if (resultText != null) {
            Toast.makeText(this.activity, this.activity.getResources().getString(R.string.download_failed), Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this.activity, this.activity.getResources().getString(R.string.download_completed), Toast.LENGTH_SHORT).show();
            // Success swaps the download area for the notification area and raises the four action
            // buttons to full opacity.
            this.activity.downloadLayout.setVisibility(View.GONE);
            this.activity.notificationLayout.setVisibility(View.VISIBLE);
            this.activity.setCallButton.setAlpha(1.0f);
            this.activity.shareButton.setAlpha(1.0f);
            this.activity.deleteButton.setAlpha(1.0f);
            this.activity.setNotificationButton.setAlpha(1.0f);
        }
        // The player resumes on either outcome.
        if (this.activity.mediaPlayer != null) {
            this.activity.mediaPlayer.start();
        }
        // The dialog is dismissed only while it is showing and the activity is not destroyed.
        if (this.activity.progressDialog != null && this.activity.progressDialog.isShowing() && !this.activity.isDestroyed()) {
            this.activity.progressDialog.dismiss();
        }
    }

    public DownloadRingtoneTask(ActivitySaveRingtone activitySaveRingtone) {
        this.activity = activitySaveRingtone;
    }
}
