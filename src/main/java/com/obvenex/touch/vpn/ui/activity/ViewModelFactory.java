package com.obvenex.touch.vpn.ui.activity;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.b0;

import n.y.d.j_2;

/**
 * Gives the view-model factory on demand from the activity it holds.
 */
public final class ViewModelFactory extends j_2 implements n.y.c.a<b0.b> {
    final ComponentActivity activity;

    public ViewModelFactory(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    /**
     * Reads the activity's p() on each call, so the override in InjectableActivity is used.
     */
    @Override
    public final b0.b a() {
        return this.activity.p();
    }
}
