package com.obvenex.touch.vpn;

/**
 * No members. It only gathers the retained-scope interfaces for a single implementing class.
 */
public abstract class ActivityRetainedComponentBase implements k.a.b.b.b,
    k.a.b.c.d.a.a_2, k.a.b.c.d.b.d, k.a.c.a {

}
