/*
 * Stand-in for the in-house app.doodle library class app.doodle.common.utils.ClipboardService,
 * written from its callers in this app.
 */
package app.doodle.common.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import javax.inject.Inject;

/**
 * Copies plain text to, and clears, the system clipboard.
 */
public class ClipboardService {

    private final ClipboardManager clipboardManager;

    @Inject
    public ClipboardService(@NonNull ClipboardManager clipboardManager) {
        this.clipboardManager = clipboardManager;
    }

    public void copyText(@Nullable CharSequence label, @Nullable CharSequence text) {
        clipboardManager.setPrimaryClip(ClipData.newPlainText(label, text));
    }

    /**
     * Removes the current clip (API 28+), or replaces it with an empty one on older systems.
     */
    public void clear() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            clipboardManager.clearPrimaryClip();
        } else {
            clipboardManager.setPrimaryClip(ClipData.newPlainText("", ""));
        }
    }
}
