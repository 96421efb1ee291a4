/*
 * On completion of the review-info request, the task's result and owner, cast to Activity, go to
 * target's launchReviewFlow.
 */
package app.ringtone.ui;

import android.app.Activity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import review.InAppReviewClient;

/**
 * Kind 13: the result of the in-app review request. A successful request launches the review
 * flow on owner; a failed one ends here.
 */
public final class ReviewResultListener implements OnCompleteListener {
    public final Object owner;
    public final Object target;
    public final int kind;

    public ReviewResultListener(Object owner, Object target, int kind) {
        this.owner = owner;
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onComplete(Task task) {
        // A failed task is ignored without a message, and getResult is read only when the task
        // succeeded.
        if (task.isSuccessful()) {
            ((InAppReviewClient) target).launchReviewFlow((Activity) owner, task.getResult());
        }
    }
}
