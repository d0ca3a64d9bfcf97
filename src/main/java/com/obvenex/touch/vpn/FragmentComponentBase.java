package com.obvenex.touch.vpn;

import com.obvenex.touch.vpn.ui.fragment.HomeFragmentInjector;

/**
 * No members. It gathers HomeFragment injection and the fragment-scope interfaces in one type.
 */
public abstract class FragmentComponentBase implements HomeFragmentInjector, dagger.hilt.android.components.FragmentComponent,
    dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.FragmentEntryPoint, dagger.hilt.internal.GeneratedComponent {

}
