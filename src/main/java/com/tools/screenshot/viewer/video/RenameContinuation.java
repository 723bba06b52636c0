/*
 * A Bolts continuation that carries the source and target videos of a rename so the presenter can
 * settle the finished rename task. Whatever the presenter returns becomes the continuation's
 * result.
 */
package com.tools.screenshot.viewer.video;

import bolts.Continuation;
import bolts.Task;

import com.tools.screenshot.domainmodel.Video;

final class RenameContinuation implements Continuation {

    private final VideosFragmentPresenter presenter;
    private final Video from;
    private final Video to;

    RenameContinuation(VideosFragmentPresenter presenter, Video from, Video to) {
        this.presenter = presenter;
        this.from = from;
        this.to = to;
    }

    @Override
    public Object then(Task task) throws Exception {
        return presenter.onRenameTaskDone(from, to, task);
    }

}
