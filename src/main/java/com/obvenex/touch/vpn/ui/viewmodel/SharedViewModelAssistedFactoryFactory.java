/*
 * Static factory that returns a new SharedViewModelAssistedFactory on every call.
 */
package com.obvenex.touch.vpn.ui.viewmodel;

public final class SharedViewModelAssistedFactoryFactory {
    private SharedViewModelAssistedFactoryFactory() {
    }

    public static SharedViewModelAssistedFactory newInstance() {
        return new SharedViewModelAssistedFactory();
    }
}
