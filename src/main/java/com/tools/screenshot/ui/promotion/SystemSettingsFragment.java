/*
 * Promotion page with a fixed package name and its title, description and icon resources handed to
 * PromotionApp.
 */
package com.tools.screenshot.ui.promotion;

import com.tools.screenshot.R;

public class SystemSettingsFragment extends PromotionApp {

    public SystemSettingsFragment() {
        super("ab.system.settings", R.string.system_settings_title, R.string.system_settings_description, R.drawable.ic_app_system_settings);
    }
}
