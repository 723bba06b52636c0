package com.tools.screenshot.ui.common;

/**
 * Work to do later, e.g. once a permission is granted.
 */
public interface Function {

    void doIt();
}
