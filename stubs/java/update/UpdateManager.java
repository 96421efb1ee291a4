// Stand-in for Play Core's in-app update manager. There is no store here, so the answer is "no
// update" (availability 1) unless a test sets another availability with setAvailabilityForTest.
package update;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class UpdateManager {
    /**
     * Static, so a value set for one test stays for later ones.
     */
    private static int availability = 1;
    private final String packageName;

    public UpdateManager(Context context) {
        this.packageName = context.getPackageName();
    }

    public static void setAvailabilityForTest(int value) {
        availability = value;
    }

    /** The update info of this app, in a task that is already complete. */
    public Task<UpdateInfo> requestUpdateInfo() {
        return Tasks.forResult(new UpdateInfo(availability, packageName));
    }

    /** Starts the info's update intent from the activity. */
    public static void startUpdateFlow(UpdateInfo info, Activity activity) throws IntentSender.SendIntentException {
        Intent intent = info.getIntent(UpdateOptions.create());
        if (intent == null) {
            // Play Core's startUpdateFlowForResult returns false when the update can't start; this
            // throws instead.
            throw new IntentSender.SendIntentException("No update to start (availability " + info.availability + ")");
        }
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            throw new IntentSender.SendIntentException(e);
        }
    }
}
