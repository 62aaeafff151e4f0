package com.norvolio.util;

import android.app.Activity;

public class DialogUtil {

  /**
   * Shows an information dialog with the message, on the activity's UI thread.
   */
  public static void showMessage(Activity activity, String message) {
    activity.runOnUiThread(new MessageDialogTask(activity, message));
  }
}
