package com.obvenex.touch.vpn.ui.fragment;

import android.app.Dialog;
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

/**
 * Dialog-style about screen whose only action is its close button.
 */
public final class AboutFragment extends androidx.fragment.app.DialogFragment {
    private View view;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        View inflate = inflater.inflate(com.obvenex.touch.vpn.R.layout.fragment_about, container, false);

        Intrinsics.checkNotNullExpressionValue(inflate, "inflater.inflate(R.layou…_about, container, false)");
        this.view = inflate;
        Dialog dialog = getDialog();

        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // ColorDrawable(0) is fully transparent, so only the inflated layout is drawn
                // instead of a window background.
                window.setBackgroundDrawable(new ColorDrawable(0));
            }
        }
        // view was assigned just above, so this null branch cannot be reached here.
        View view2 = this.view;
        if (view2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mView");
            throw null;
        }

        ((ImageButton) view2.findViewById(ViewIds.close_button)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                AboutFragment.this.dismiss();
            }
        });

        View view3 = this.view;
        if (view3 != null) {
            return view3;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mView");
        throw null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    private HashMap viewCache;

    public void clearViewCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

}
