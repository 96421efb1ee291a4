// Stand-in for Firebase's direct executor: runs each command at once on the calling thread.
package executors;

import java.util.concurrent.Executor;

/**
 * Runs every command on the thread that hands it over, before execute returns, so a task chain
 * built on it completes synchronously.
 */
public enum ImmediateExecutor implements Executor {
    INSTANCE;

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
