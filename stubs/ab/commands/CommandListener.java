/*
 * Stand-in for the in-house `ab` library class ab.commands.CommandListener, written from its
 * callers in this app.
 */
package ab.commands;

/**
 * Callbacks of a {@link Command} run. Every method is a no-op so subclasses override only what
 * they need (and may call {@code super}). All callbacks arrive on the main thread.
 *
 * @param <I> the model (input) type
 * @param <P> the progress type
 * @param <R> the result type
 */
public class CommandListener<I, P, R> {

    public CommandListener() {
    }

    /**
     * Called on the thread that called {@link Command#executeAsync()}, before the work starts.
     */
    public void onStart(I model) {
        // no-op
    }

    /**
     * Progress of a run; no command of this app reports any.
     */
    public void onProgressUpdate(P progress) {
        // no-op
    }

    /**
     * Called on the main thread when the work ends; {@code result} is null when it failed.
     */
    public void onEnd(R result) {
        // no-op
    }
}
