package com.obvenex.touch.vpn.util;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.google.android.material.snackbar.Snackbar;

import n.y.d.i_2;

public final class UiMessagesKt {
    /**
     * The context only goes to the i_2.e calls. The view and message are what reach Snackbar.V.
     */
    public static final void showSnackbar(Context $this$snackBar, View view, String message) {
        i_2.e($this$snackBar, "$this$snackBar");
        i_2.e(view, "view");
        i_2.e(message, "message");
        Snackbar.V(view, message, -1);
    }

    /**
     * Shows a short toast on the given context, so it must be called from the main thread.
     */
    public static final void showToast(Context $this$toast, String message) {
        i_2.e($this$toast, "$this$toast");
        i_2.e(message, "message");
        Toast.makeText($this$toast, message, Toast.LENGTH_SHORT).show();
    }
}
