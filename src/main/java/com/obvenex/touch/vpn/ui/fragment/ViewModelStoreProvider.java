package com.obvenex.touch.vpn.ui.fragment;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import n.y.d.j_2;

/**
 * The store is resolved on each call from the wrapped provider. Its result must be a
 * ViewModelStoreOwner, or the cast fails.
 */
public final class ViewModelStoreProvider extends j_2 implements n.y.c.a<ViewModelStore> {
   final n.y.c.a provider;

   public ViewModelStoreProvider(n.y.c.a provider) {
      super(0);
      this.provider = provider;
   }

   @Override
   public final ViewModelStore a() {
      ViewModelStore store = ((ViewModelStoreOwner) this.provider.a()).getViewModelStore();
      return store;
   }
}
