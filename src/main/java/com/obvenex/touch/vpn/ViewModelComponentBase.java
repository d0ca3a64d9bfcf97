package com.obvenex.touch.vpn;

/**
 * No members. It only gathers the view-model-scope interfaces for ViewModelComponentImpl.
 */
public abstract class ViewModelComponentBase implements k.a.b.b.d, k.a.b.c.c.c.b,
    k.a.c.a {

}
