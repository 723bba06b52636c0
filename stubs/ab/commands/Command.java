/*
 * Stand-in for the in-house `ab` library class ab.commands.Command, written from its callers in
 * this app.
 */
package ab.commands;

import android.support.annotation.Nullable;
import android.support.annotation.WorkerThread;

import bolts.Task;
import timber.log.Timber;

/**
 * A re-usable asynchronous operation: set a model and a listener, then {@link #executeAsync()}.
 * The work ({@link #execute(Object)}) runs on the Bolts background executor; the listener's
 * {@code onEnd} runs on the UI thread. A failure is logged and reported as a null result.
 * Model and listener may change between runs; each run uses the values set when it started.
 *
 * @param <I> the model (input) type
 * @param <P> the progress type
 * @param <R> the result type
 */
public abstract class Command<I, P, R> {

    private volatile I model;
    private volatile CommandListener<I, P, R> listener;

    public void setModel(I model) {
        this.model = model;
    }

    /**
     * @param listener callbacks for the next runs; null means no callbacks
     */
    public void setListener(@Nullable CommandListener<I, P, R> listener) {
        this.listener = listener;
    }

    /**
     * Calls {@code onStart(model)} on the calling thread, runs {@link #execute(Object)} in the
     * background and then calls {@code onEnd(result)} on the UI thread ({@code null} on failure).
     */
    public void executeAsync() {
        final I input = model;
        final CommandListener<I, P, R> callbacks = listener;

        if (callbacks != null) {
            callbacks.onStart(input);
        }

        Task.callInBackground(() -> execute(input))
                .continueWith(task -> {
                    R result = null;
                    if (task.isFaulted()) {
                        Timber.e(task.getError(), "%s failed for model=%s",
                                Command.this.getClass().getName(), input);
                    } else if (task.isCancelled()) {
                        Timber.w("%s cancelled", Command.this.getClass().getName());
                    } else {
                        result = task.getResult();
                    }

                    if (callbacks != null) {
                        try {
                            callbacks.onEnd(result);
                        } catch (RuntimeException e) {
                            // Bolts would swallow it silently; make it visible at least.
                            Timber.e(e, "onEnd failed");
                            throw e;
                        }
                    }
                    return null;
                }, Task.UI_THREAD_EXECUTOR);
    }

    /**
     * The work of this command; runs on a background thread.
     *
     * @param model the model set when the run started (may be null)
     * @return the result handed to {@link CommandListener#onEnd(Object)}
     * @throws Exception any failure; logged and reported as a null result
     */
    @WorkerThread
    protected abstract R execute(I model) throws Exception;
}
