// Stand-in for Play Core's in-app update info: the availability of an update for this package (1 no
// update, 2 update available, 3 developer-triggered update in progress) and the intent that starts
// it, the store's page of the app.
package update;

import android.content.Intent;
import android.net.Uri;

public final class UpdateInfo {
    public final int availability;
    private final String packageName;

    public UpdateInfo(int availability, String packageName) {
        this.availability = availability;
        this.packageName = packageName;
    }

    /** The intent that starts the update, or null when there is no update to start. */
    public Intent getIntent(UpdateOptions options) {
        if (availability != 2 && availability != 3) {
            return null;
        }
        // Play Core returns a PendingIntent for its update flow; here it is a view intent for the
        // store page.
        return new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
    }
}
