package com.obvenex.touch.vpn;

import com.obvenex.touch.vpn.ui.activity.ActivityInjector;

/**
 * No members. It only gathers the activity-scope interfaces so one implementation satisfies them
 * all.
 */
public abstract class ActivityComponentBase implements ActivityInjector, k.a.b.b.a,
    k.a.b.c.c.a.a_2, k.a.b.c.d.f.a, k.a.c.a {

}
