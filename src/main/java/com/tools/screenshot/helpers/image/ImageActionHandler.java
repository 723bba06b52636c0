package com.tools.screenshot.helpers.image;

import bolts.Task;

import com.tools.screenshot.domainmodel.DomainModel;
import com.tools.screenshot.domainmodel.Image;

/**
 * Runs image actions through the domain model in the background.
 */
public class ImageActionHandler {

    private final DomainModel domainModel;

    public ImageActionHandler(DomainModel domainModel) {
        this.domainModel = domainModel;
    }

    /**
     * Fire and forget: the caller drops the image from its list at once.
     */
    public void delete(final Image image) {
        Task.callInBackground(() -> domainModel.delete(image));
    }
}
