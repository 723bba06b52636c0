/*
 * Binds each widget button to a broadcast back to this provider that carries ACTION_TOGGLE. When
 * that broadcast arrives, it reads the screenshot manager's state and starts the toggle activity
 * with a stop intent if the service runs, or a start intent if it does not.
 */
package com.tools.screenshot.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import com.tools.screenshot.R;
import com.tools.screenshot.di.AppComponentFactory;
import com.tools.screenshot.screenshot.manager.ScreenshotManager;

import javax.inject.Inject;

/**
 * Home-screen widget: a tap starts the screenshot service, or stops it when it runs.
 */
public class ScreenshotCaptureAppWidgetProvider extends AppWidgetProvider {

    static final String ACTION_TOGGLE = "com.tools.screenshot.widget.TOGGLE";

    @Inject ScreenshotManager screenshotManager;

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        // The intent is explicit to this class, so the tap returns through onReceive. Request code
        // 0 with FLAG_UPDATE_CURRENT makes all widget instances share one PendingIntent.
        Intent click = new Intent(context, ScreenshotCaptureAppWidgetProvider.class).setAction(ACTION_TOGGLE);
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_screenshot_capture);
        views.setOnClickPendingIntent(R.id.widget_button,
                PendingIntent.getBroadcast(context, 0, click, PendingIntent.FLAG_UPDATE_CURRENT));
        appWidgetManager.updateAppWidget(appWidgetIds, views);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        // super.onReceive dispatches the standard widget actions such as update. Only the custom
        // toggle action reaches this branch.
        if (ACTION_TOGGLE.equals(intent.getAction())) {
            // screenshotManager stays null until this injection, so it must come before isEnabled
            // is read.
            AppComponentFactory.create(context).inject(this);
            ToggleScreenshotIntentFactory intentFactory = new ToggleScreenshotIntentFactory(context);
            context.startActivity(screenshotManager.isEnabled() ? intentFactory.stop() : intentFactory.start());
        }
    }
}
