/*
 * Trigger action that, each time execute is called, asks the presenter to show the
 * overlay-permission dialog for the fragment captured at construction.
 */
package com.tools.screenshot.triggers;

import android.support.v4.app.Fragment;

final class OverlayPermissionDialogAction implements TriggerAction {

  private final TriggersFragmentPresenter presenter;
  private final Fragment fragment;

  OverlayPermissionDialogAction(TriggersFragmentPresenter presenter, Fragment fragment) {
    this.presenter = presenter;
    this.fragment = fragment;
  }

  @Override
  public void execute() {
    this.presenter.showOverlayPermissionDialog(fragment);
  }
}
