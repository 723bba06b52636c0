/*
 * Promotion page whose package name, title, description and icon are fixed in the constructor.
 */
package com.tools.screenshot.ui.promotion;

import com.tools.screenshot.R;

public class BarcodeFragment extends PromotionApp {

    public BarcodeFragment() {
        super("ab.barcodereader", R.string.barcode_title, R.string.barcode_description, R.drawable.ic_app_barcode);
    }
}
