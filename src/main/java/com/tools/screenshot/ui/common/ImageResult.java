/*
 * Each list holds at most one image, built from the editor's saved or deleted entry. A list is
 * empty when the result is missing or its flag is false.
 */
package com.tools.screenshot.ui.common;

import android.content.Intent;

import com.tools.screenshot.domainmodel.Image;
import com.tools.screenshot.editing.image.EditActivityResult;

import java.util.Collections;
import java.util.List;

/**
 * The images the editor added and deleted, read from its result through {@link EditActivityResult}.
 */
public class ImageResult {

    private final EditActivityResult result;

    public ImageResult(Intent data) {
        // May be null, and both getters check for that.
        result = EditActivityResult.from(data);
    }

    public List<Image> getAdded() {
        return result != null && result.isSaved()
                ? Collections.singletonList(new Image(result.getSaved())) : Collections.<Image>emptyList();
    }

    public List<Image> getDeleted() {
        return result != null && result.isDeleted()
                ? Collections.singletonList(new Image(result.getDeleted())) : Collections.<Image>emptyList();
    }
}
