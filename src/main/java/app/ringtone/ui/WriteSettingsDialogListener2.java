/*
 * Handles the buttons of an ActivitySaveRingtone dialog about permission to modify system
 * settings; the which value given at construction, not the id passed to onClick, picks the action.
 */
package app.ringtone.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.garrenor.call.ringtones.songs.music.ringtonedownload.ActivitySaveRingtone;

public final class WriteSettingsDialogListener2 implements DialogInterface.OnClickListener {

    /**
     * Which: 1 = open write settings permission, other = dismiss
     */
    public final int which;
    public final ActivitySaveRingtone activity;

    public WriteSettingsDialogListener2(ActivitySaveRingtone activity, int which) {
        this.which = which;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int id) {
        switch (this.which) {
            case 0:
                dialog.dismiss();

                break;
            case 1:
                // The settings screen opens only when permission is not yet granted, scoped to
                // this app by a "package:" plus package-name URI.
                if (!Settings.System.canWrite(activity)) {
                    Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_WRITE_SETTINGS);
                    intent.setData(Uri.parse("package:" + activity.getPackageName()));
                    // Added so the settings screen opens in its own task.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    activity.startActivity(intent);
                }

                // Every branch dismisses the dialog.
                dialog.dismiss();
                break;
            default:
                dialog.dismiss();
                break;

        }

    }
}
