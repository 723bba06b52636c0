/*
 * Promotion page passing a fixed package name and its own string and drawable resources upward.
 */
package com.tools.screenshot.ui.promotion;

import com.tools.screenshot.R;

public class DigimageFragment extends PromotionApp {

    public DigimageFragment() {
        super("ab.ephoto", R.string.digimage_title, R.string.digimage_description, R.drawable.ic_app_digimage);
    }
}
