/*
 * Stand-in for the in-house `ab` library class ab.utils.TaskUtils, written from its callers in
 * this app. It is the same helper as app.doodle.common.bolts.TaskUtils, so it only inherits
 * getResult(Task) from there.
 */
package ab.utils;

/**
 * See {@link app.doodle.common.bolts.TaskUtils#getResult(bolts.Task)}: the result of a finished
 * task, or null when it faulted (logged) or was cancelled.
 */
public class TaskUtils extends app.doodle.common.bolts.TaskUtils {
}
