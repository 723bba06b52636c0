package com.tools.screenshot.triggers;

import android.support.v4.view.AsyncLayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Passes each async inflation result, with its view, resource id and parent, to the
 * FacebookAdInflateListener.
 */
final class FacebookAdInflateForwarder implements AsyncLayoutInflater.OnInflateFinishedListener {

  private final FacebookAdInflateListener listener;

  FacebookAdInflateForwarder(FacebookAdInflateListener listener) {
    this.listener = listener;
  }

  @Override
  public void onInflateFinished(View view, int resid, ViewGroup parent) {
    listener.onViewInflated(view, resid, parent);
  }
}
