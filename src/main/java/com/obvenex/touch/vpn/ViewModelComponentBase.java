package com.obvenex.touch.vpn;

/**
 * No members. It only gathers the view-model-scope interfaces for ViewModelComponentImpl.
 */
public abstract class ViewModelComponentBase implements dagger.hilt.android.components.ViewModelComponent, dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.ViewModelFactoriesEntryPoint,
    dagger.hilt.internal.GeneratedComponent {

}
