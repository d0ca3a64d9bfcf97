package com.obvenex.touch.vpn;

import android.app.Application;

public abstract class BaseApplication extends Application implements k.a.c.b {
  /**
   * The anonymous factory builds the AppComponent with a module wrapping this application.
   */
  private final k.a.b.c.d.d componentHolder = new k.a.b.c.d.d(new k.a.b.c.d.e() {
    @Override
    public Object get() {
      return AppComponent.builder().setApplicationModule(new k.a.b.c.e.a(BaseApplication.this)).build();
    }
  });

  public final k.a.b.c.d.d getComponentHolder() {
    return componentHolder;
  }

  @Override
  public final Object d() {
    return getComponentHolder().d();
  }

  @Override
  public void onCreate() {
    // Injection happens before super.onCreate(), so subclasses find the component ready when their
    // onCreate continues.
    ApplicationInjector injector = (ApplicationInjector) d();
    k.a.c.d.a(this);
    injector.injectMyApp((MyApp)this);
    super.onCreate();
  }

}
