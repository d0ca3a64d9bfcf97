/*
 * Shows the activity_controller layout on an activity whose members are injected by its parent
 * class.
 */
package com.obvenex.touch.vpn.ui.activity;

import android.os.Bundle;

import androidx.lifecycle.ViewModelLazy;

import com.obvenex.touch.vpn.R;
import com.obvenex.touch.vpn.ui.viewmodel.SharedViewModel;

import kotlin.jvm.internal.Reflection;

public final class ControllerActivity extends InjectableActivity {

    public ControllerActivity() {

        ViewModelFactory factoryProducer = new ViewModelFactory(this);

        // the lazy view model holder is created but not kept
        new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(SharedViewModel.class), new ViewModelStoreSupplier(this), factoryProducer);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The parent's onCreate injects before calling the framework, so this call must come
        // before setContentView for the layout to see injected members.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_controller);
    }
}
