/*
 * Keeps the shown dialog in a static field so that dismissDialog can close it from any caller; the
 * positive button forwards to the given listener.
 */
package com.lanlezo.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.text.TextUtils;

/**
 * Shows one dialog at a time: a new one replaces the one shown.
 */
public class DialogUtils {

    private static AlertDialog dialog;

    public interface OnDialogClickListener {
        void onPositiveClick();
    }

    public static void showDialog(Activity activity, boolean cancelable, String message, String positiveText,
                                  String negativeText, OnDialogClickListener listener) {
        dismissDialog();
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setCancelable(cancelable)
                .setMessage(message)
                .setPositiveButton(positiveText, (d, which) -> listener.onPositiveClick());
        // Null or empty negative text leaves only a positive button; a negative click just closes
        // the dialog.
        if (!TextUtils.isEmpty(negativeText)) {
            builder.setNegativeButton(negativeText, null);
        }
        dialog = builder.show();
    }

    public static void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        // Cleared even when the dialog was already closed, so the field never keeps a closed
        // dialog.
        dialog = null;
    }
}
