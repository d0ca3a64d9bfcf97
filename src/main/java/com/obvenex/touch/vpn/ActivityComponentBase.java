/*
 * Declares the abstract activity-level component type, combining the activity injector with the
 * entry points used to get view-model factories and fragment component builders.
 */
package com.obvenex.touch.vpn;

import com.obvenex.touch.vpn.ui.activity.ActivityInjector;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;

public abstract class ActivityComponentBase implements ActivityInjector, ActivityComponent,
    DefaultViewModelFactories.ActivityEntryPoint,
    FragmentComponentManager.FragmentComponentBuilderEntryPoint, GeneratedComponent {

}
