/*
 * Dialog button handler: on each click it passes the fragment held since construction, the dialog
 * and the button index to the presenter's onGrantOverlayPermissionClicked, adding nothing itself.
 */
package com.tools.screenshot.triggers;

import android.content.DialogInterface;
import android.support.v4.app.Fragment;

final class GrantOverlayPermissionClickListener implements DialogInterface.OnClickListener {

  private final TriggersFragmentPresenter presenter;
  private final Fragment fragment;

  GrantOverlayPermissionClickListener(TriggersFragmentPresenter presenter, Fragment fragment) {
    this.presenter = presenter;
    this.fragment = fragment;
  }

  @Override public void onClick(DialogInterface dialog, int which) {
    presenter.onGrantOverlayPermissionClicked(fragment, dialog, which);
  }
}
