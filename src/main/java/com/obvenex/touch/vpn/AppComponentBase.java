package com.obvenex.touch.vpn;

/**
 * No members. It combines ApplicationInjector with the application-scope interfaces that
 * AppComponent implements.
 */
public abstract class AppComponentBase implements ApplicationInjector, k.a.b.c.d.b.b_2,
    k.a.c.a {

}
