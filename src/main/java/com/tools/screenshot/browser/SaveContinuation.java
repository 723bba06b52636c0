/*
 * Runs after the background save and passes the finished task, together with the share flag fixed
 * at creation, to the presenter's onSaveFinished, returning its null result.
 */
package com.tools.screenshot.browser;

import bolts.Continuation;
import bolts.Task;

final class SaveContinuation implements Continuation {
    private final BrowserActivityPresenter presenter;
    private final boolean shareAfterSave;

    SaveContinuation(BrowserActivityPresenter presenter, boolean shareAfterSave) {
        this.presenter = presenter;
        this.shareAfterSave = shareAfterSave;
    }

    @Override
    public Object then(Task task) throws Exception {
        return presenter.onSaveFinished(shareAfterSave, task);
    }
}
