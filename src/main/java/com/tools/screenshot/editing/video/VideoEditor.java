package com.tools.screenshot.editing.video;

import ab.mp4.parser.video.editor.AppendOperationInput;
import ab.mp4.parser.video.editor.TrimOperationInput;

/**
 * Writes edited videos. Implementations return false on any failure and never throw.
 */
public interface VideoEditor {

    boolean trim(TrimOperationInput input);

    boolean append(AppendOperationInput input);
}
