/*
 * Declares the abstract view-model component type, exposing the entry point from which view-model
 * factory maps are read.
 */
package com.obvenex.touch.vpn;

import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.internal.GeneratedComponent;

public abstract class ViewModelComponentBase implements ViewModelComponent,
    HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {

}
