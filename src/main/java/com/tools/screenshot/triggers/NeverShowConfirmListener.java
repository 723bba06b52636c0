/*
 * Dialog button handler that forwards the dialog and the index of the pressed button to the
 * presenter's onNeverShowConfirmed, keeping only the presenter.
 */
package com.tools.screenshot.triggers;

import android.content.DialogInterface;

final class NeverShowConfirmListener implements DialogInterface.OnClickListener {

  private final TriggersFragmentPresenter presenter;

  NeverShowConfirmListener(TriggersFragmentPresenter presenter) {
    this.presenter = presenter;
  }

  @Override public void onClick(DialogInterface dialog, int which) {
    this.presenter.onNeverShowConfirmed(dialog, which);
  }
}
