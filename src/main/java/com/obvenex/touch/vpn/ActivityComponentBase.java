package com.obvenex.touch.vpn;

import com.obvenex.touch.vpn.ui.activity.ActivityInjector;

/**
 * No members. It only gathers the activity-scope interfaces so one implementation satisfies them
 * all.
 */
public abstract class ActivityComponentBase implements ActivityInjector, dagger.hilt.android.components.ActivityComponent,
    dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint, dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint, dagger.hilt.internal.GeneratedComponent {

}
