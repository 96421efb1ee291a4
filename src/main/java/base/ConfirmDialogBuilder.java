/*
 * Setters store values in a DialogParams and return this for chaining. create() then builds one
 * AlertDialog from all stored values at once and wraps it in a RingtoneItem kept in dialog.
 * Changes made after create() do not reach the built dialog. show() reuses the stored dialog and
 * builds one only when there is none.
 */
package base;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

/**
 * Builds the app's dialogs over androidx AlertDialog. show() shows the dialog made by create(),
 * or makes one first.
 */
public class ConfirmDialogBuilder {
    public final Context context;
    /**
     * The setters fill params and create() reads it. cancelable keeps its default of true, as no
     * setter here changes it.
     */
    public final DialogParams params = new DialogParams();
    public RingtoneItem dialog;

    public ConfirmDialogBuilder(Context context) {
        this.context = context;
    }

    public ConfirmDialogBuilder setTitle(CharSequence title) {
        params.title = title;
        return this;
    }

    public ConfirmDialogBuilder setMessage(CharSequence message) {
        params.message = message;
        return this;
    }

    public ConfirmDialogBuilder setView(View view) {
        params.view = view;
        return this;
    }

    public ConfirmDialogBuilder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
        params.positiveText = text;
        params.positiveListener = listener;
        return this;
    }

    public ConfirmDialogBuilder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
        params.negativeText = text;
        params.negativeListener = listener;
        return this;
    }

    /**
     * Each call builds a new AlertDialog and replaces the stored one, so a second create() leaves
     * show() working on the newest dialog.
     */
    public RingtoneItem create() {
        dialog = new RingtoneItem(new AlertDialog.Builder(context)
                .setTitle(params.title)
                .setMessage(params.message)
                .setView(params.view)
                .setPositiveButton(params.positiveText, params.positiveListener)
                .setNegativeButton(params.negativeText, params.negativeListener)
                .setCancelable(params.cancelable)
                .create());
        return dialog;
    }

    public RingtoneItem show() {
        if (dialog == null) {
            create();
        }
        dialog.show();
        return dialog;
    }
}
