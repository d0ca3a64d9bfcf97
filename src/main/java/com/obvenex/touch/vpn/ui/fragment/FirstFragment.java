/*
 * Inflates the first-run layout through the Fragment constructor, so no onCreateView is needed.
 * The button is wired in onViewCreated, once the view exists.
 */
package com.obvenex.touch.vpn.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.obvenex.touch.vpn.R;
import com.pixplicity.easyprefs.library.Prefs;

/**
 * First-run screen. Its button records the first run under "firsttime", which SplashFragment
 * reads, and opens home.
 */
public final class FirstFragment extends Fragment {

    public FirstFragment() {
        super(R.layout.fragment_first);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.first_start_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saved before navigating so the record already exists when home shows; SplashTest
                // reads it back as "firsttime".
                Prefs.putString("firsttime", "firsttime");
                NavHostFragment.findNavController(FirstFragment.this).navigate(R.id.action_firstFragment_to_homeFragment);
            }
        });
    }
}
