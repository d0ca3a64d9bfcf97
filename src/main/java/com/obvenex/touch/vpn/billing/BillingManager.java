/*
 * Wraps the Play Billing client for four subscription products. The constructor builds a client
 * that reports purchase updates back to this object, and endConnection starts the connection; once
 * setup succeeds, onBillingSetupFinished queries the subscription details into skuDetailsList.
 * purchaseSku launches the purchase flow for one of those products and turns the launch response
 * code into a message. onPurchasesUpdated acknowledges each completed purchase, and isSubscribed
 * asks the client for current subscription purchases. setCallback must run before the connection
 * is started, because setup results go to the callback with no null check.
 */
package com.obvenex.touch.vpn.billing;

import android.app.Activity;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class BillingManager implements PurchasesUpdatedListener, BillingClientStateListener {
    /**
     * Receives status text; it can be set only once, through setCallback.
     */
    private BillingCallback callback;
    /**
     * Set to true when the product details response arrives, whatever its result code.
     */
    private boolean subscribed;

    private BillingClient billingClient;
    private Activity activity;
    /**
     * Stays null until the details query answers, and purchaseSku reads it first, so purchaseSku
     * must only be called after that answer.
     */
    private List<SkuDetails> skuDetailsList;
    /**
     * Fixed product IDs. The index passed to purchaseSku selects from this list, so only 0 to 3
     * are valid.
     */
    private List<String> skuIds;

    public BillingManager(Activity activity) {
        this.activity = activity;

        BillingClient.Builder builder = BillingClient.newBuilder(this.activity);
        builder.setListener(this);
        // The library requires this to accept purchases that complete later; handlePurchase
        // acknowledges only those already in the purchased state.
        builder.enablePendingPurchases();
        this.billingClient = builder.build();

        this.skuIds = new ArrayList<>();
        this.skuIds.add("touch.vpn.one.month");
        this.skuIds.add("touch.vpn.three.month");
        this.skuIds.add("touch.vpn.six.month");
        this.skuIds.add("touch.vpn.one.year");
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        // Code 0 is BillingResponseCode.OK. A null list that comes with OK is ignored.
        if (billingResult.getResponseCode() == 0
                && purchases != null) {
            for (Purchase purchase : purchases) {
                handlePurchase(purchase);
            }
        } else {
            billingResult.getResponseCode();
        }
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        // On OK the callback receives "done" and the subscription details are requested. Code 2
        // (service unavailable) or 6 (error) reports "error", and other codes are ignored.
        if (billingResult.getResponseCode() == 0) {
            this.callback.onMessage("done");
            SkuDetailsParams.Builder builder = SkuDetailsParams.newBuilder();
            builder.setSkusList(this.skuIds);
            // "subs" limits the query to subscription products, which matches the IDs above.
            builder.setType("subs");
            this.billingClient.querySkuDetailsAsync(builder.build(), new SkuDetailsResponseListener() {
                @Override
                public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
                    BillingManager.this.skuDetailsList = skuDetailsList;
                    BillingManager.this.subscribed = true;
                }
            });
        } else if (billingResult.getResponseCode() == 2 || billingResult.getResponseCode() == 6) {
            this.callback.onMessage("error");
        }
    }

    @Override
    public void onBillingServiceDisconnected() {
    }

    void handlePurchase(Purchase purchase) {

        // Pending and unspecified-state purchases are not acknowledged.
        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {

            AcknowledgePurchaseParams.Builder paramsBuilder = AcknowledgePurchaseParams.newBuilder();
            paramsBuilder.setPurchaseToken(purchase.getPurchaseToken());
            AcknowledgePurchaseParams params = paramsBuilder.build();


            AcknowledgePurchaseResponseListener ackPurchaseResponseListener = new AcknowledgePurchaseResponseListener() {
                @Override
                public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
                }
            };
            this.billingClient.acknowledgePurchase(params, ackPurchaseResponseListener);

        }

    }

    public boolean isSubscribed(String sku) {
        if (this.skuIds != null) {
            // Queries the client's subscription purchases synchronously. The skuIds check always
            // passes after construction, since the field is set there and never reassigned.
            Purchase.PurchasesResult queryResult = this.billingClient.queryPurchases("subs");
            if (queryResult.getResponseCode() == 0 && queryResult.getPurchasesList() != null) {
                // Only the first returned purchase is compared.
                Iterator<Purchase> iterator = queryResult.getPurchasesList().iterator();
                if (iterator.hasNext() && iterator.next().getSku().equals(sku)) {
                    return true;
                }
            }
        }
        return false;
    }


    public String purchaseSku(int index) {
        // Falls back to the raw index when no detail matches, and the last match wins when several
        // match. Example: index 2 names touch.vpn.six.month; if that detail sits at position 0 of
        // skuDetailsList, selected becomes 0.
        int selected = index;
        for (int i = 0; i < this.skuDetailsList.size(); i++) {
            if (this.skuDetailsList.get(i).getSku().equals(this.skuIds.get(index))) {
                selected = i;
            }
        }
        // Readiness is checked only after the details list has been read. An empty string is also
        // returned for unlisted codes.
        if (!this.billingClient.isReady()) {
            return "";
        }
        BillingFlowParams.Builder builder = BillingFlowParams.newBuilder();
        builder.setSkuDetails(this.skuDetailsList.get(selected));
        BillingFlowParams flowParams = builder.build();

        // This code covers only the launch of the flow; the purchase outcome arrives later in
        // onPurchasesUpdated, so "Subscribed Successfully" means the flow opened.
        int responseCode = this.billingClient.launchBillingFlow(this.activity, flowParams).getResponseCode();
        if (responseCode == 0) {
            return "Subscribed Successfully";
        }
        // Codes 1, 2, 3 and 6 are also passed to the callback; the other codes are only returned.
        // Unlisted codes such as 5 or 8 return an empty string.
        if (responseCode == 1) {
            BillingCallback billingCallback = this.callback;
            String message = "Request Canceled";
            billingCallback.onMessage(message);
            return message;
        } else if (responseCode == 2) {
            this.callback.onMessage("Network error.");
            return "Network Connection down";
        } else if (responseCode == 3) {
            BillingCallback billingCallback = this.callback;
            String message = "Billing not supported for type of request";
            billingCallback.onMessage(message);
            return message;
        } else if (responseCode == 4) {
            return "Item not available";
        } else {
            if (responseCode == 6) {
                BillingCallback billingCallback = this.callback;
                String message = "Error completing request";
                billingCallback.onMessage(message);
                return message;
            } else if (responseCode == 7) {
                return "Selected item is already owned";
            } else {
                if (responseCode == -3) {
                    return "Timeout";
                }
                if (responseCode == -2) {
                    return "Error processing request.";
                }
                if (responseCode != -1) {
                    return "";
                }
                return "Play Store service is not connected now";
            }
        }
    }

    /**
     * Once a callback is set, later calls are ignored, so the first callback stays for the
     * manager's lifetime.
     */
    public void setCallback(BillingCallback billingCallback) {
        if (this.callback == null) {
            this.callback = billingCallback;
        }
    }

    public void endConnection() {
        // Starts the connection with this manager as the listener, so onBillingSetupFinished or
        // onBillingServiceDisconnected follows.
        this.billingClient.startConnection(this);
    }

    public interface BillingCallback {
        void onMessage(String message);
    }
}
