// Stand-in for Play Core's review manager: service is the requester that asks for the review. With
// no store here, launching the review flow completes at once.
package review;

import android.app.Activity;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import playreview.ReviewRequester;

public final class InAppReviewClient {
    public final Object service;

    public InAppReviewClient(ReviewRequester requester) {
        this.service = requester;
    }

    public Task<Void> launchReviewFlow(Activity activity, Object reviewInfo) {
        return Tasks.forResult(null);
    }
}
