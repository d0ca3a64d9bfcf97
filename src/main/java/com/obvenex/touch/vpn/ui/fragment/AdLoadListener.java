/*
 * Ad listener whose failure callback ignores the error code, so failed loads do nothing.
 */
package com.obvenex.touch.vpn.ui.fragment;

import com.google.android.gms.ads.AdListener;

public final class AdLoadListener extends AdListener {
   AdLoadListener() {
   }

   @Override
   public void onAdFailedToLoad(int errorCode) {
   }
}
