/*
 * Shows the activity_translate layout when created; back navigation is inherited from
 * BackNavigableActivity, and nothing else is added.
 */
package com.tools.screenshot.localize;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.tools.screenshot.R;
import com.tools.screenshot.ui.common.BackNavigableActivity;

/**
 * Invites users to help translate the app.
 */
public class TranslateActivity extends BackNavigableActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_translate);
    }
}
