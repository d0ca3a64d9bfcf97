package com.obvenex.touch.vpn.ui.activity;

import android.os.Bundle;

import androidx.lifecycle.b0;

import k.a.c.d;

public abstract class InjectableActivity extends androidx.appcompat.app.c implements k.a.c.b {
    private volatile k.a.b.c.d.a componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    InjectableActivity() {}

    /**
     * The volatile field lets the unlocked first read see a fully built manager. The lock makes
     * createComponentManager run at most once.
     */
    public final k.a.b.c.d.a getComponentManager() {
        if (this.componentManager == null) {
            Object obj = this.componentLock;
            synchronized (obj) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    protected k.a.b.c.d.a createComponentManager() {
        return new k.a.b.c.d.a(this);
    }

    /**
     * The flag is set before injecting, so injection runs at most once per instance. The cast
     * means any subclass other than ControllerActivity fails with ClassCastException.
     */
    protected void injectIfNeeded() {
        if (!this.injected) {
            this.injected = true;
            ActivityInjector activityInjector = (ActivityInjector) d();
            d.a(this);
            activityInjector.inject((ControllerActivity) this);
        }
    }

    @Override
    public final Object d() {
        return getComponentManager().d();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection comes before super.onCreate so injected members exist before the superclass's
        // creation work runs.
        injectIfNeeded();
        super.onCreate(savedInstanceState);
    }

    @Override
    public b0.b p() {
        return k.a.b.c.c.a.a(this);
    }
}
