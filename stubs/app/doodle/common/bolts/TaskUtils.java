/*
 * Stand-in for the in-house app.doodle library class app.doodle.common.bolts.TaskUtils, written
 * from its callers in this app.
 */
package app.doodle.common.bolts;

import bolts.Task;
import timber.log.Timber;

/**
 * Reads the outcome of a finished Bolts task without throwing for failed or cancelled tasks.
 * Not final: {@code ab.utils.TaskUtils} extends it to share the static method.
 */
public class TaskUtils {

    protected TaskUtils() {
        // static helpers only; subclassable
    }

    /**
     * @return the task's result, or null when the task faulted (the error is logged) or was
     * cancelled. Callers that need the failure cause read {@link Task#getError()} themselves.
     * @throws Exception declared for callers running inside continuations; nothing is thrown for
     *                   faulted or cancelled tasks
     */
    public static <T> T getResult(Task<T> task) throws Exception {
        if (task == null) {
            return null;
        }
        if (task.isFaulted()) {
            Timber.e(task.getError(), "Task failed");
            return null;
        }
        if (task.isCancelled()) {
            Timber.d("Task was cancelled");
            return null;
        }
        return task.getResult();
    }
}
