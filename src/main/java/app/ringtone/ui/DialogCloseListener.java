/*
 * onClick reads only target, which must be a RingtoneItem, and dismisses its dialog through
 * close().
 */
package app.ringtone.ui;

import android.view.View;

import base.RingtoneItem;

/**
 * Click listener of the ringtone options dialog; kind 2 is its close button, and target is the
 * dialog it closes.
 */
public final class DialogCloseListener implements View.OnClickListener {
    public final Object owner;
    public final int kind;
    /**
     * target is cast on every click, so any other type throws ClassCastException.
     */
    public final Object target;

    public DialogCloseListener(Object owner, int kind, Object target) {
        this.owner = owner;
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        ((RingtoneItem) target).close();
    }
}
