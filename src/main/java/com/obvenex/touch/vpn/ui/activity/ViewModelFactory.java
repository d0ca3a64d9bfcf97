/*
 * Supplies an activity's default view-model factory as a Kotlin no-argument function, so a lazy
 * view-model holder can fetch it only when the view model is first needed.
 */
package com.obvenex.touch.vpn.ui.activity;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelFactory extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
    final ComponentActivity activity;

    public ViewModelFactory(ComponentActivity activity) {
        // The 0 passed to the superclass is the function's arity.
        super(0);
        this.activity = activity;
    }

    /**
     * Reads the activity's getDefaultViewModelProviderFactory() on each call, so the override in
     * InjectableActivity is used.
     */
    @Override
    public final ViewModelProvider.Factory invoke() {
        return this.activity.getDefaultViewModelProviderFactory();
    }
}
