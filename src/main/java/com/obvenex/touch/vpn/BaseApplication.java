/*
 * Holds the application's component, which ApplicationComponentManager creates on first request
 * from a supplier that builds AppComponent around an ApplicationContextModule wrapping this
 * Application. onCreate fetches the component and injects the application before the platform
 * onCreate runs, so subclasses that call super.onCreate() first see injected state.
 */
package com.obvenex.touch.vpn;

import android.app.Application;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class BaseApplication extends Application implements GeneratedComponentManager {
  private final ApplicationComponentManager componentHolder = new ApplicationComponentManager(new ComponentSupplier() {
    @Override
    public Object get() {
      return AppComponent.builder().setApplicationModule(new ApplicationContextModule(BaseApplication.this)).build();
    }
  });

  public final ApplicationComponentManager getComponentHolder() {
    return componentHolder;
  }

  @Override
  public final Object generatedComponent() {
    return getComponentHolder().generatedComponent();
  }

  @Override
  public void onCreate() {
    ApplicationInjector injector = (ApplicationInjector) generatedComponent();
    // The cast holds only when the running Application is MyApp.
    injector.injectMyApp((MyApp) UnsafeCasts.unsafeCast(this));
    super.onCreate();
  }

}
