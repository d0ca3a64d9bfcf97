/*
 * Shows the about layout as a dialog fragment with a transparent window background and a close
 * button that dismisses it. onCreateView inflates the layout, adjusts the dialog window when there
 * is one, and wires the button. onDestroyView then empties the view cache.
 */
package com.obvenex.touch.vpn.ui.fragment;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageButton;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

import com.obvenex.touch.vpn.ViewIds;

public final class AboutFragment extends androidx.fragment.app.DialogFragment {
    private View view;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        // attachToRoot is false because the fragment framework adds the returned view itself.
        this.view = inflater.inflate(com.obvenex.touch.vpn.R.layout.fragment_about, container, false);

        Intrinsics.checkNotNullExpressionValue(this.view, "inflater.inflate(R.layou…_about, container, false)");
        // getDialog() returns null when the fragment is not shown as a dialog, so both the dialog
        // and its window are checked before use.
        Dialog dialog = getDialog();

        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // A transparent background, so only the inflated layout is drawn.
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }

        ((ImageButton) this.view.findViewById(ViewIds.close_button)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                AboutFragment.this.dismiss();
            }
        });

        return this.view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    private HashMap viewCache;

    public void clearViewCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }
    }

}
