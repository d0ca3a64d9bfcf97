package com.obvenex.touch.vpn.ui.activity;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.c0;

import n.y.d.i_2;
import n.y.d.j_2;

/**
 * Gives the activity's view-model store on demand.
 */
public final class ViewModelStoreSupplier extends j_2 implements n.y.c.a<c0> {
    final ComponentActivity activity;

    public ViewModelStoreSupplier(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final c0 a() {
        // Fetched on every call rather than cached, so it reflects the activity's current store.
        c0 store = this.activity.i();

        i_2.d(store, "viewModelStore");
        return store;
    }
}
