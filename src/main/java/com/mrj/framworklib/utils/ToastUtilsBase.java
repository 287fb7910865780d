/*
 * Shows short toasts, either centred on screen or at the platform's default position; each call
 * builds a new Toast from the given context and message.
 */
package com.mrj.framworklib.utils;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

public class ToastUtilsBase {
    public static void showToastCenter(Context context, String msg) {
        Toast toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    public static void showToastBottom(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
