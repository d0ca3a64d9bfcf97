package com.obvenex.touch.vpn.ui.activity;

/**
 * InjectableActivity casts the object returned by generatedComponent() to this type, so that
 * object must implement it.
 */
public interface ActivityInjector {
    void inject(ControllerActivity controllerActivity);
}
