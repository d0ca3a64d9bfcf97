package com.obvenex.touch.vpn.ui.fragment;

import androidx.fragment.app.Fragment;

import n.y.d.j_2;

/**
 * Supplies this fragment as the owner whose view-model store is used.
 */
public final class FragmentProvider extends j_2 implements n.y.c.a<Fragment> {
   final Fragment fragment;

   public FragmentProvider(Fragment fragment) {
      super(0);
      this.fragment = fragment;
   }

   @Override
   public final Fragment a() {
      return this.fragment;
   }
}
