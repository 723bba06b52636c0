/*
 * Turns on the up arrow once the layout is set and maps its click to the back action.
 */
package com.tools.screenshot.ui.common;

import android.support.v7.app.ActionBar;
import android.view.MenuItem;

/**
 * An activity whose up button goes back.
 */
public class BackNavigableActivity extends ToolbarActivity {

    @Override
    public void setContentView(int layoutResID) {
        // super runs first because ToolbarActivity installs the layout's toolbar, which
        // getSupportActionBar can then find.
        super.setContentView(layoutResID);
        ActionBar actionBar = getSupportActionBar();
        // Null when neither the layout nor the theme provides an action bar; then no arrow is
        // shown.
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            // Returning true marks the up press as handled.
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
