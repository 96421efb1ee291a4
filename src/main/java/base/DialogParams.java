/*
 * A plain mutable holder that ConfirmDialogBuilder's setters fill field by field. Fields that are
 * never set stay null, and cancelable starts as true.
 */
package base;

import android.content.DialogInterface;
import android.view.View;

/**
 * What a ConfirmDialogBuilder collects before it creates the dialog.
 */
public final class DialogParams {
    public CharSequence title;
    public CharSequence message;
    public View view;
    public CharSequence positiveText;
    public DialogInterface.OnClickListener positiveListener;
    public CharSequence negativeText;
    public DialogInterface.OnClickListener negativeListener;
    public boolean cancelable = true;
}
