package com.tools.screenshot.triggers;

import android.content.DialogInterface;

/**
 * Dialog button callback that passes the dialog and the clicked button to the presenter's
 * never-show confirmation.
 */
final class PresenterClickListener implements DialogInterface.OnClickListener {

  private final TriggersFragmentPresenter presenter;

  PresenterClickListener(TriggersFragmentPresenter presenter) {
    this.presenter = presenter;
  }

  @Override public void onClick(DialogInterface dialogInterface, int i) {
    this.presenter.onNeverShowConfirmed(dialogInterface, i);
  }
}
