package com.tools.screenshot.views;

/**
 * Marks the views that presenters drive.
 */
public interface MvpView {
}
