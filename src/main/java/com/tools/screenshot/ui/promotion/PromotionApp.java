/*
 * Fragment base class that inflates one shared layout and fills its icon, title and description
 * from resource IDs handed in by each subclass constructor; the package name is kept for
 * OtherAppsActivity to read through getPackageName.
 */
package com.tools.screenshot.ui.promotion;

import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tools.screenshot.R;

/**
 * A page that presents one of the maker's other apps.
 */
public abstract class PromotionApp extends Fragment {

    private final String packageName;
    private final int title;
    private final int description;
    private final int icon;

    /**
     * Values live in fields, not fragment arguments; a recreated fragment gets them back because
     * each subclass's public no-argument constructor calls this one again.
     */
    PromotionApp(String packageName, @StringRes int title, @StringRes int description, @DrawableRes int icon) {
        this.packageName = packageName;
        this.title = title;
        this.description = description;
        this.icon = icon;
    }

    public String getPackageName() {
        return packageName;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_promotion_app, container, false);
        ((ImageView) view.findViewById(R.id.icon)).setImageResource(icon);
        ((TextView) view.findViewById(R.id.title)).setText(title);
        ((TextView) view.findViewById(R.id.description)).setText(description);
        return view;
    }
}
