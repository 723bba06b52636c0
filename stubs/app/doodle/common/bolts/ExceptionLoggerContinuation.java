/*
 * Stand-in for the in-house app.doodle library class
 * app.doodle.common.bolts.ExceptionLoggerContinuation, written from its callers in this app.
 */
package app.doodle.common.bolts;

import bolts.Continuation;
import bolts.Task;
import timber.log.Timber;

/**
 * Final continuation of a fire-and-forget task: logs the error of a faulted task, otherwise does
 * nothing.
 *
 * @param <T> result type of the task it follows
 */
public class ExceptionLoggerContinuation<T> implements Continuation<T, Void> {

    public ExceptionLoggerContinuation() {
    }

    @Override
    public Void then(Task<T> task) throws Exception {
        if (task.isFaulted()) {
            Timber.e(task.getError());
        }
        return null;
    }
}
