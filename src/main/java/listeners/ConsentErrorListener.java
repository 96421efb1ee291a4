/*
 * Handles a failed consent-information update by writing the error code and message as a warning
 * under the tag ConsentManager. It makes no other call; holder and kind are only kept as fields.
 */
package listeners;

import android.util.Log;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

/**
 * Kind 4: a failed consent update is logged; ads then start only once consent allows them.
 */
public final class ConsentErrorListener implements ConsentInformation.OnConsentInfoUpdateFailureListener {
    public final Object holder;
    public final int kind;

    public ConsentErrorListener(Object holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public final void onConsentInfoUpdateFailure(FormError formError) {
        Log.w("ConsentManager", formError.getErrorCode() + ": " + formError.getMessage());
    }
}
