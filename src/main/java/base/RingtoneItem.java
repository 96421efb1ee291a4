/*
 * Wraps one AlertDialog and forwards show() and close() to its show and dismiss.
 */
package base;

import androidx.appcompat.app.AlertDialog;

/**
 * A dialog made by ConfirmDialogBuilder.
 */
public class RingtoneItem {
    public final AlertDialog dialog;

    public RingtoneItem(AlertDialog dialog) {
        this.dialog = dialog;
    }

    public void show() {
        dialog.show();
    }

    public void close() {
        dialog.dismiss();
    }
}
