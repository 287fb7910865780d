package com.mrj.framworklib.utils;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * The loading dialog of a screen: one at a time, shown while a request is on its way.
 */
public class DialogUtil {
    private final ProgressDialog dialog;

    public DialogUtil(Context context) {
        dialog = new ProgressDialog(context);
        // Only outside touches are blocked; the back key can still cancel it.
        dialog.setCanceledOnTouchOutside(false);
    }

    public void showDialog(String msg) {
        dialog.setMessage(msg);
        dialog.show();
    }

    public void dismissDialog() {
        // The check makes a second dismiss, or one before any show, do nothing.
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
