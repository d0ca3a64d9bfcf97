/*
 * Contract for injecting dependencies into MyApp during application startup.
 */
package com.obvenex.touch.vpn;

public interface ApplicationInjector {
  void injectMyApp(MyApp myApp);
}
