package com.tools.screenshot.commands;

import com.tools.screenshot.domainmodel.Image;

import java.io.File;

/**
 * An image and the file it is to be moved to.
 */
public class MoveImageInput {
    private final Image from;
    private final Image to;

    public MoveImageInput(Image from, File to) {
        this.from = from;
        this.to = new Image(to);
    }

    public Image getFrom() {
        return from;
    }

    public Image getTo() {
        return to;
    }
}
