package com.obvenex.touch.vpn.util;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.google.android.material.snackbar.Snackbar;

import kotlin.jvm.internal.Intrinsics;

public final class UiMessagesKt {
    /**
     * The context only goes to the Intrinsics.checkNotNullParameter calls. The view and message
     * make a short snackbar, which is shown.
     */
    public static final void showSnackbar(Context $this$snackBar, View view, String message) {
        Intrinsics.checkNotNullParameter($this$snackBar, "$this$snackBar");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(message, "message");
        Snackbar.make(view, message, Snackbar.LENGTH_SHORT).show();
    }

    /**
     * Shows a short toast on the given context, so it must be called from the main thread.
     */
    public static final void showToast(Context $this$toast, String message) {
        Intrinsics.checkNotNullParameter($this$toast, "$this$toast");
        Intrinsics.checkNotNullParameter(message, "message");
        Toast.makeText($this$toast, message, Toast.LENGTH_SHORT).show();
    }
}
