package com.obvenex.touch.vpn;

import com.obvenex.touch.vpn.ui.fragment.HomeFragmentInjector;

/**
 * No members. It gathers HomeFragment injection and the fragment-scope interfaces in one type.
 */
public abstract class FragmentComponentBase implements HomeFragmentInjector, k.a.b.b.c,
    k.a.b.c.c.a.b, k.a.c.a {

}
