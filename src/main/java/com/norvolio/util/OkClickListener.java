package com.norvolio.util;

import android.content.DialogInterface;

/**
 * The OK button of a MessageDialogTask's dialog: a click closes the dialog.
 */
class OkClickListener implements DialogInterface.OnClickListener {

  OkClickListener(MessageDialogTask task) {
  }

  public void onClick(DialogInterface dialog, int which) {
    dialog.dismiss();
  }
}
