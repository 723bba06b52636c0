package com.tools.screenshot.editing.image;

/**
 * Outcome of a save: the new image's path, and the original's path when it was deleted.
 */
public class SaveResult {

    private String path;
    private String deletedPath;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getDeletedPath() {
        return deletedPath;
    }

    public void setDeletedPath(String deletedPath) {
        this.deletedPath = deletedPath;
    }
}
