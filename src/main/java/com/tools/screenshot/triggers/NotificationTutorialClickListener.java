package com.tools.screenshot.triggers;

import android.view.View;

/**
 * Click handler that forwards the clicked view to the fragment's onNotificationWatchTutorialClick.
 */
final class NotificationTutorialClickListener implements View.OnClickListener {

  private final TriggersFragment fragment;

  NotificationTutorialClickListener(TriggersFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void onClick(View view) {
    fragment.onNotificationWatchTutorialClick(view);
  }
}
