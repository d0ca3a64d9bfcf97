package com.obvenex.touch.vpn.ui.viewmodel;

import androidx.lifecycle.SavedStateHandle;

/**
 * Creates SharedViewModel for the view-model factories built from AppComponent's map.
 */
public final class SharedViewModelAssistedFactory implements i.m.a.b<SharedViewModel> {
    @Override
    public SharedViewModel create(SavedStateHandle handle) {
        return new SharedViewModel();
    }
}
