package com.tools.screenshot.ui.common;

import android.support.v7.widget.Toolbar;

import com.tools.screenshot.R;

/**
 * Uses the layout's {@code R.id.toolbar}, when it has one, as the action bar.
 */
public class ToolbarActivity extends LanguageContextAwareActivity {

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        Toolbar toolbar = findViewById(R.id.toolbar);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
        }
    }
}
