/*
 * Shows or hides an empty-list panel and fills its icon, folder path and message from an
 * EmptyViewDetailsProvider. The view reads the provider only inside update, which runs at
 * construction, on setProvider and whenever a caller asks.
 */
package com.tools.screenshot.viewer.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tools.screenshot.R;

/**
 * Icon, folder path and message shown while a list is empty; visible only when its provider says
 * so.
 */
public class EmptyListView extends LinearLayout {
    private EmptyViewDetailsProvider provider;
    private ImageView icon;
    private TextView path;
    private TextView message;

    public EmptyListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        inflate(context, R.layout.view_empty_list_content, this);
        icon = findViewById(R.id.empty_icon);
        path = findViewById(R.id.empty_path);
        message = findViewById(R.id.empty_message);
        // No provider exists yet at this point, so a newly inflated view always starts hidden
        // (GONE) until a provider that answers true is set.
        update();
    }

    public void setProvider(EmptyViewDetailsProvider provider) {
        this.provider = provider;
        update();
    }

    /**
     * The view does not watch the provider. Callers must call this again after the provider's
     * answers change, or the shown content stays stale.
     */
    public void update() {
        boolean show = provider != null && provider.showEmptyListView();
        setVisibility(show ? VISIBLE : GONE);
        if (show) {
            icon.setImageResource(provider.typeIcon());
            CharSequence folder = provider.path();
            path.setText(folder);
            // A null or empty path hides only the path line, while the icon and message are still
            // shown.
            path.setVisibility(TextUtils.isEmpty(folder) ? GONE : VISIBLE);
            message.setText(provider.message());
        }
    }
}
