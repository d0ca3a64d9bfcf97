/*
 * Zero-argument Kotlin function that always returns the fragment given to its constructor, letting
 * HomeFragment supply itself as the owner whose ViewModelStore is looked up.
 */
package com.obvenex.touch.vpn.ui.fragment;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentProvider extends Lambda<Fragment> implements Function0<Fragment> {
   final Fragment fragment;

   public FragmentProvider(Fragment fragment) {
      super(0);
      this.fragment = fragment;
   }

   @Override
   public final Fragment invoke() {
      return this.fragment;
   }
}
