package com.obvenex.touch.vpn.ui.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.obvenex.touch.vpn.ViewIds;
import com.obvenex.touch.vpn.billing.BillingManager;
import com.obvenex.touch.vpn.util.UiMessagesKt;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Subscription screen. Four plan buttons start purchases through BillingManager, and billing
 * messages close the blocking dialog.
 */
public final class AdSubscriptionFragment extends Fragment implements BillingManager.BillingCallback {
    private Context mContext;

    private BillingManager billingManager;

    private AlertDialog dialog;

    /**
     * The dialog cannot be cancelled, so it stays up until onMessage dismisses it. Needs mContext
     * set by onAttach first; otherwise the throw null raises NullPointerException.
     */
    private void showBillingDialog() {
        Context context = mContext;
        if (context != null) {
            this.dialog = new AlertDialog.Builder(context).setTitle(getString(com.obvenex.touch.vpn.R.string.billing_title)).setMessage(getString(com.obvenex.touch.vpn.R.string.billing_desp)).setCancelable(false).create();
            AlertDialog alertDialog = this.dialog;
            if (alertDialog != null) {
                alertDialog.show();
                return;
            }
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mContext");
        throw null;
    }

    private void setupToolbar() {
        // findCachedView returns null until the view exists, so this must run after view creation,
        // as in onViewCreated.
        TextView textView = (TextView) findCachedView(ViewIds.appbar_title);
        Intrinsics.checkNotNullExpressionValue(textView, "appbar_title");
        textView.setText(getResources().getString(com.obvenex.touch.vpn.R.string.premium_frag_title));

        ((ImageView) findCachedView(ViewIds.appbar_back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View var1) {
                androidx.navigation.fragment.NavHostFragment.findNavController(AdSubscriptionFragment.this).navigateUp();
            }
        });
    }

    public AdSubscriptionFragment() {
        super(com.obvenex.touch.vpn.R.layout.fragment_ad_subscription);
    }

    /**
     * Plan IDs 0 to 3 follow the four plan buttons in order.
     */
    public static final void onPlanClicked(AdSubscriptionFragment fragment, int planID) {
        fragment.purchase(planID);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);

        // The dialog is shown before the billing client is built, so the screen is blocked until a
        // billing message arrives.
        setupToolbar();
        showBillingDialog();

        this.billingManager = new BillingManager(getActivity());
        this.billingManager.setCallback(this);
        this.billingManager.endConnection();

        ((Button) findCachedView(ViewIds.first_plan_button)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                AdSubscriptionFragment.onPlanClicked(AdSubscriptionFragment.this, 0);
            }
        });

        ((Button) findCachedView(ViewIds.second_plan_button)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                AdSubscriptionFragment.onPlanClicked(AdSubscriptionFragment.this, 1);
            }
        });

        ((Button) findCachedView(ViewIds.third_plan_button)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                AdSubscriptionFragment.onPlanClicked(AdSubscriptionFragment.this, 2);
            }
        });

        ((Button) findCachedView(ViewIds.fourth_plan_button)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                AdSubscriptionFragment.onPlanClicked(AdSubscriptionFragment.this, 3);
            }
        });

    }

    /**
     * No-op while billingManager is null. A purchase failure is printed and shown as a toast with
     * the exception text instead of being thrown.
     */
    private void purchase(int planID) {
        try {
            if (billingManager != null) {
                billingManager.purchaseSku(planID);
            }
        } catch (Exception exception) {
            exception.printStackTrace();

            Context context = mContext;
            if (context != null) {
                UiMessagesKt.showToast(context, exception.toString());
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("mContext");
            throw null;
        }
    }

    /**
     * A message matching "done" via StringsKt.contains only dismisses the dialog. Any other message is first
     * shown as a snackbar. In both cases the dialog is dismissed only if it exists.
     */
    @Override
    public void onMessage(String message) {
        AlertDialog alertDialog;
        if (StringsKt.contains(message, "done", false)) {
            alertDialog = this.dialog;
            if (alertDialog == null) {
                return;
            }
        } else {
            Context context = this.mContext;
            if (context != null) {
                RelativeLayout relativeLayout = (RelativeLayout) findCachedView(ViewIds.subs_frag_parent);
                Intrinsics.checkNotNullExpressionValue(relativeLayout, "subs_frag_parent");
                UiMessagesKt.showSnackbar(context, relativeLayout, message);
                alertDialog = this.dialog;
                if (alertDialog == null) {
                    return;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mContext");
                throw null;
            }
        }
        alertDialog.dismiss();
    }

    @Override
    public void onAttach(Context context) {

        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        // The other methods throw when mContext is null, so this has to run before onViewCreated or any
        // billing callback.
        this.mContext = context;
    }

    /**
     * Clearing the cache drops views of the destroyed hierarchy, so later lookups search the new
     * one.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    private HashMap viewCache;

    public void clearViewCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }
    }

    /**
     * Caches findViewById results by id. Returns null when getView() returns null. An id that resolves
     * to null is stored as null, so it is looked up again on the next call.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            View view = (View) hashMap.get(id);
            if (view == null) {
                View fragmentView = getView();
                if (fragmentView == null) {
                    return null;
                }
                view = fragmentView.findViewById(id);
                hashMap.put(id, view);
            }
            return view;
        }
        return null;
    }
}
