/*
 * Bolts continuation that passes the finished filter task to the presenter's handleDeletedItems
 * and returns that method's null result.
 */
package com.tools.screenshot.editing.video;

import bolts.Continuation;
import bolts.Task;

final class DeletedItemsContinuation implements Continuation {
    private final BaseMergePresenter presenter;

    DeletedItemsContinuation(BaseMergePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public Object then(Task task) throws Exception {
        return presenter.handleDeletedItems(task);
    }
}
