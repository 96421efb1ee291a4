/*
 * Serves both buttons of the delete dialog built by SaveRingtoneClickListener. Mode 0 only closes
 * the dialog, and any other mode also deletes the saved ringtone file and returns the screen to
 * its not-downloaded look.
 */
package app.ringtone.ui;

import android.content.DialogInterface;
import android.view.View;

import com.garrenor.call.ringtones.songs.music.ringtonedownload.R;

import java.io.File;

public final class DeleteConfirmListener implements DialogInterface.OnClickListener {

    public final int mode;
    public final SaveRingtoneClickListener parent;

    public DeleteConfirmListener(SaveRingtoneClickListener parent, int mode) {
        this.parent = parent;
        this.mode = mode;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (mode) {
            case 0: // "No"
                dialog.dismiss();
                break;
            default: // "Yes"
                dialog.dismiss();
                File fileDir = new File(parent.activity.savedPath);
                // If the file is already gone or delete() returns false, the dialog still closes
                // and the views are left unchanged.
                if (fileDir.exists()) {
                    if (fileDir.delete()) {
                        // Shows the download layout again and dims the call and share buttons to
                        // 0.6.
                        parent.activity.notificationLayout.setVisibility(View.GONE);
                        parent.activity.downloadLayout.setVisibility(View.VISIBLE);
                        parent.activity.setCallButton.setBackgroundResource(R.drawable.img_circle_bg);
                        parent.activity.setCallButton.setPadding(30, 30, 30, 30);
                        parent.activity.setCallButton.setAlpha(0.6f);
                        parent.activity.shareButton.setAlpha(0.6f);
                    }
                }
                break;
        }
    }
}
