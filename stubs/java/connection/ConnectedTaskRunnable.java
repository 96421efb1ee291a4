// Stand-in for Play Core's task run on a service connection (posted to the connector's handler):
// runs the request unless its task has already finished, and fails failure if the request throws.
package connection;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class ConnectedTaskRunnable implements Runnable {
    private final TaskCompletionSource source;
    private final TaskCompletionSource failure;
    private final Runnable request;

    public ConnectedTaskRunnable(ServiceConnector connector, TaskCompletionSource source, TaskCompletionSource failure, Runnable request) {
        this.source = source;
        this.failure = failure;
        this.request = request;
    }

    @Override
    public void run() {
        if (source.getTask().isComplete()) {
            return;
        }
        try {
            request.run();
        } catch (RuntimeException e) {
            failure.trySetException(e);
        }
    }
}
