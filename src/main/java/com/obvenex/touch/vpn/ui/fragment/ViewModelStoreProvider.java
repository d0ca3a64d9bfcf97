/*
 * Zero-argument Kotlin function that calls the wrapped provider, casts its result to
 * ViewModelStoreOwner and returns that owner's ViewModelStore; any other result makes the cast
 * throw ClassCastException.
 */
package com.obvenex.touch.vpn.ui.fragment;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
   final Function0 provider;

   public ViewModelStoreProvider(Function0 provider) {
      super(0);
      this.provider = provider;
   }

   @Override
   public final ViewModelStore invoke() {
      ViewModelStore store = ((ViewModelStoreOwner) this.provider.invoke()).getViewModelStore();
      return store;
   }
}
