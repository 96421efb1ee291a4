// Stand-in for Play Core's review request: asks the requester's connector for the review info,
// completes result with it, or fails failure with the connector's exception.
package connection;

import com.google.android.gms.tasks.TaskCompletionSource;

import playreview.ReviewRequester;

public final class ReviewRequestRunnable implements Runnable {
    private final ReviewRequester requester;
    private final TaskCompletionSource result;
    private final TaskCompletionSource failure;

    public ReviewRequestRunnable(ReviewRequester requester, TaskCompletionSource result, TaskCompletionSource failure) {
        this.requester = requester;
        this.result = result;
        this.failure = failure;
    }

    @Override
    public void run() {
        try {
            result.trySetResult(requester.connector.requestReviewInfo(requester.packageName));
        } catch (Exception e) {
            failure.trySetException(e);
        }
    }
}
