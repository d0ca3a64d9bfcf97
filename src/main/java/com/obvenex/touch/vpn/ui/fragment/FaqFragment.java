package com.obvenex.touch.vpn.ui.fragment;

import androidx.fragment.app.Fragment;

import com.obvenex.touch.vpn.R;

/**
 * Answers to common questions about using the app.
 */
public final class FaqFragment extends Fragment {
    public FaqFragment() {
        super(R.layout.fragment_faq);
    }
}
