package com.obvenex.touch.vpn;

import com.obvenex.touch.vpn.ui.fragment.HomeFragmentInjector;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

/**
 * No members. It gathers HomeFragment injection and the fragment-scope interfaces in one type.
 */
public abstract class FragmentComponentBase implements HomeFragmentInjector, FragmentComponent,
    DefaultViewModelFactories.FragmentEntryPoint, GeneratedComponent {

}
