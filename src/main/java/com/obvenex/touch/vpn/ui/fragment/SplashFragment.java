/*
 * Shows the splash layout; one second after its view is created, it builds a BillingManager on the
 * host activity, registers itself as that manager's callback and calls endConnection. Billing
 * results arrive through onMessage, which records in FlagHolder whether the message contained
 * "done" and whether any of four subscription products is active. Each onMessage call then ends in
 * navigateNext, which chooses the first-run or home destination from the "firsttime" preference.
 */
package com.obvenex.touch.vpn.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.obvenex.touch.vpn.R;
import com.obvenex.touch.vpn.billing.BillingManager;
import com.obvenex.touch.vpn.storage.FlagHolder;

import j.d.d.h0;

import com.pixplicity.easyprefs.library.Prefs;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SplashFragment extends Fragment implements BillingManager.BillingCallback {
    private BillingManager billingManager;
    /**
     * Cleared when the view is destroyed; nothing in this class adds entries.
     */
    private HashMap viewCache;

    public SplashFragment() {
        super(R.layout.fragment_splash);
    }

    public void clearViewCache() {
        // Null-safe, so clearing before any cache exists does nothing.
        if (this.viewCache != null) {
            this.viewCache.clear();
        }
    }

    @Override
    public void onAttach(@NotNull Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // myLooper returns the calling thread's looper, and the check throws if that thread has
        // none.
        Looper mainLooper = Looper.myLooper();
        Intrinsics.checkNotNull(mainLooper);
        // The billing setup is deferred by 1000 ms on that looper, so it runs after onViewCreated
        // has returned.
        new Handler(mainLooper).postDelayed(new Runnable() {
            @Override
            public final void run() {
                SplashFragment fragment = SplashFragment.this;
                fragment.billingManager = new BillingManager(fragment.getActivity());
                BillingManager manager = SplashFragment.this.billingManager;
                Intrinsics.checkNotNull(manager);
                manager.setCallback(SplashFragment.this);
                manager = SplashFragment.this.billingManager;
                Intrinsics.checkNotNull(manager);
                manager.endConnection();
            }
        }, 1000L);
        // These calls run immediately, before the delayed billing task.
        h0.c(getActivity(), "YOUR_APP_ID", h0.a.INTERSTITIAL);
        h0.c(getActivity(), "YOUR_APP_ID", h0.a.BANNER);
        h0.f();
    }

    @Override
    public void onMessage(@NotNull String message) {
        // Stays false unless the message contains "done" and one of the four products reports
        // subscribed.
        boolean subscribed = false;
        Boolean oneYear = null;
        FlagHolder.Companion flagHolder;
        // The match is case-sensitive, so "Done" takes this branch and sets both flags to false.
        if (!StringsKt.contains((CharSequence) message, (CharSequence) "done", false)) {
            StringsKt.contains((CharSequence) message, (CharSequence) "error", false);
            flagHolder = FlagHolder.Companion;
            flagHolder.updateFlag(false);
        } else {
            flagHolder = FlagHolder.Companion;
            flagHolder.updateFlag(true);
            // Products are checked in order (one month, three, six, one year), and the first true
            // result stops the chain. A null billingManager leaves the result null, and the next
            // checkNotNull throws NullPointerException. Example: "purchase done" with one month
            // false and three months true gives updateFlag(true) and then setEnabled(true).
            BillingManager manager = this.billingManager;
            Boolean oneMonth;
            if (manager != null) {
                oneMonth = manager.isSubscribed("touch.vpn.one.month");
            } else {
                oneMonth = null;
            }

            Intrinsics.checkNotNull(oneMonth);
            if (!oneMonth) {
                manager = this.billingManager;
                Boolean threeMonths;
                if (manager != null) {
                    threeMonths = manager.isSubscribed("touch.vpn.three.month");
                } else {
                    threeMonths = null;
                }

                Intrinsics.checkNotNull(threeMonths);
                if (!threeMonths) {
                    manager = this.billingManager;
                    Boolean sixMonths;
                    if (manager != null) {
                        sixMonths = manager.isSubscribed("touch.vpn.six.month");
                    } else {
                        sixMonths = null;
                    }

                    Intrinsics.checkNotNull(sixMonths);
                    if (!sixMonths) {
                        manager = this.billingManager;
                        if (manager != null) {
                            oneYear = manager.isSubscribed("touch.vpn.one.year");
                        }

                        // oneYear is still null here if the manager is null, so this check throws
                        // as well.
                        Intrinsics.checkNotNull(oneYear);
                        if (oneYear) {
                            subscribed = true;
                        }
                    } else {
                        subscribed = true;
                    }
                } else {
                    subscribed = true;
                }
            } else {
                subscribed = true;
            }
        }

        // The error path reaches this with false; updateFlag above has already recorded whether
        // "done" was seen.
        flagHolder.setEnabled(subscribed);
        this.navigateNext();
    }

    /**
     * Runs after every onMessage, whatever the billing result.
     */
    private final void navigateNext() {
        // When Prefs.contains("firsttime") is true, home opens only if Prefs.getString returns exactly "firsttime"; any other
        // value opens nothing and the splash stays shown.
        if (Prefs.contains("firsttime")) {
            if (Intrinsics.areEqual(Prefs.getString("firsttime", ""), "firsttime")) {
                NavHostFragment.findNavController(this).navigate(R.id.action_splashFragment_to_homeFragment);
            }
        } else {
            // When Prefs.contains("firsttime") is false, the first-run screen opens.
            NavHostFragment.findNavController(this).navigate(R.id.action_splashFragment_to_firstFragment);
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops cached view references together with the view itself.
        this.clearViewCache();
    }
}
