/*
 * Handles a button of a dialog opened from RingtoneAdapter. In mode 0, when the app lacks
 * permission to write system settings, it opens the system screen for granting that permission to
 * this package. Every mode then dismisses the dialog.
 */
package app.ringtone.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.garrenor.call.ringtones.songs.music.ringtonedownload.ActivitySavedRingtones;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final RingtoneAdapter owner;
    public final int mode;


    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (mode) {
            case 0:
                // Settings.System.canWrite exists from API 23 on, and the owner's activity must be
                // an ActivitySavedRingtones for the cast below.
                if (!Settings.System.canWrite(owner.context)) {
                    Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
                    intent.setData(Uri.parse("package:" + owner.context.getPackageName()));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    ((ActivitySavedRingtones) owner.activity).startActivity(intent);

                }
                dialog.dismiss();
                break;
            default:
                dialog.dismiss();
                break;
        }
    }


    public DialogClickListener(RingtoneAdapter owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }
}
