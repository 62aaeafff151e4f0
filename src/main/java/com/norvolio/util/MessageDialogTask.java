/*
 * Holds an activity and a message until run, then builds an alert with a localized title, the
 * message, the app icon and an OK button whose listener receives this task.
 */
package com.norvolio.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.res.Resources;

import com.norvolio.games.candyheros.R;

class MessageDialogTask implements Runnable {
  private final Activity context;
  private final String   message;

  MessageDialogTask(Activity context, String message) {
    this.context = context;
    this.message = message;
  }

  public void run() {
    Resources resources = context.getResources();
    // The dialog is created first, so title, message and button are set on the dialog rather than
    // on the builder.
    AlertDialog alertDialog = new AlertDialog.Builder(context).create();
    alertDialog.setTitle(resources.getString(R.string.tips_information));
    alertDialog.setMessage(message);
    alertDialog.setButton(resources.getString(R.string.tips_ok),
        new OkClickListener(this));
    alertDialog.setIcon(R.drawable.icon);
    alertDialog.show();
  }
}
