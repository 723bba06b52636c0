/*
 * Promotion page that supplies a fixed package name and three resource IDs to PromotionApp.
 */
package com.tools.screenshot.ui.promotion;

import com.tools.screenshot.R;

public class TeximageFragment extends PromotionApp {

    public TeximageFragment() {
        super("ab.teximage", R.string.teximage_title, R.string.teximage_description, R.drawable.ic_app_teximage);
    }
}
