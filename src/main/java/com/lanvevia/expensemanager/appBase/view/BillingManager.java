/*
 * Wraps a Play Billing client for one activity: it connects on construction, reports a successful
 * setup to a BillingListener, and offers calls to launch a purchase flow and to query owned
 * purchases. Connection state is kept in billingReady, which runWhenReady checks so that purchase
 * and query work waits for a reconnect when needed. Purchase results, whether from a finished flow
 * or from a query, all pass through onPurchasesUpdated. It forwards them to the listener, records
 * whether the "removeads" item is owned and, when hostType is 0, passes that status to the
 * activity cast as MainActivity.
 */
package com.lanvevia.expensemanager.appBase.view;

import android.app.Activity;
import android.util.Log;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;

import java.util.ArrayList;
import java.util.List;

public class BillingManager implements PurchasesUpdatedListener {
    BillingClient billingClient;
    Activity activity;
    BillingListener listener;
    int responseCode;
    /**
     * Set true only on a successful setup callback and cleared when the service disconnects.
     */
    boolean billingReady = false;
    boolean removeAdsPurchased = false;
    /**
     * 0 means the host activity is a MainActivity that receives the ads status; any other value
     * skips that call.
     */
    int hostType = 0;
    public BillingManager(Activity activity, BillingListener listener,int hostType) {
        this.activity = activity;
        this.hostType = hostType;
        this.listener = listener;

        // Build the billing client and connect right away.
        billingClient = BillingClient.newBuilder(activity).setListener(this).build();

        // The listener's onSetupFinished runs only if this first connection succeeds.
        connect(new Runnable() {
            @Override
            public void run() {
                listener.onSetupFinished();
            }
        });
    }

    @Override
    public void onPurchasesUpdated(int responseCode, List<Purchase> purchases) {
        // 0 is the success code; the listener is told before the removeads scan, and purchases may
        // be null here.
        if (responseCode == 0) {
            Log.i("BillingManager", "onPurchasesUpdated(): Success");

            // Post the result
            listener.onPurchasesChanged(purchases);

            if (purchases != null ) {
                boolean removeAds = false;
                for (Purchase purchase : purchases) {
                    Log.i("BillingManager", "wow");
                    Log.i("BillingManager", purchase.toString());
                    // removeAdsPurchased only ever moves from false to true, while removeAds
                    // reflects just this list, so an update without the item passes false to the
                    // activity but leaves the field set.
                    if (purchase.getSku().equals("removeads")) {
                        removeAds = true;
                        removeAdsPurchased = true;
                    }
                }
                if (hostType == 0)
                    ((MainActivity)activity).updateAdsStatus(removeAds);
            }
        } else if (responseCode == 1) {
            Log.i("BillingManager", "onPurchasesUpdated() \u2013 user cancelled the purchase flow \u2013 skipping");
        } else {
            Log.w("BillingManager", "onPurchasesUpdated() got unknown resultCode: " + responseCode);
        }
    }

    public void connect(final Runnable onReady) {
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(int resultCode) {
                if (resultCode == 0) {
                    billingReady = true;
                    if (onReady != null) onReady.run();
                }
                // The last setup code is stored even on failure, in which case onReady is never
                // run.
                responseCode = resultCode;
            }
            @Override
            public void onBillingServiceDisconnected() {
                billingReady = false;
            }
        });

    }

    /**
     * sku and type describe the item to buy and skus is passed as the old SKUs; the flow is
     * launched only once a connection is ready.
     */
    public void launchPurchase(final String sku, final ArrayList<String> skus, final String type) {
        runWhenReady(new Runnable() {
            @Override
            public void run() {
                BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                        .setSku(sku).setType(type).setOldSkus(skus).build();

                billingClient.launchBillingFlow(activity, flowParams);
            }
        });
    }

    public boolean areSubscriptionsSupported() {
        int responseCode = billingClient.isFeatureSupported("subscriptions");
        if (responseCode != 0) {
            Log.w("BillingManager", "areSubscriptionsSupported() got an error response: " + responseCode);
        }
        // Any non-zero feature response, including an error, counts as unsupported.
        return responseCode == 0;
    }

    private void handleQueryResult(Purchase.PurchasesResult queryResult) {
        Log.d("BillingManager","query is finished.");
        // On a non-zero code the purchases are neither forwarded to the listener nor used for the
        // ads status.
        if (billingClient != null && queryResult.getResponseCode() == 0){
            Log.d("BillingManager","Query inventory was successful.");
            // Update the UI and purchases inventory with new list of purchases
            onPurchasesUpdated(0, queryResult.getPurchasesList());
            Log.d("BillingManager",queryResult.getPurchasesList().toString());
        } else {
            Log.w("BillingManager", "Billing client was null or result code (" + queryResult.getResponseCode()
                    + ") was bad \u2013 quitting");
        }
    }

    public void queryPurchases() {
        Log.d("BillingManager","query started.");

        runWhenReady(new Runnable() {
            @Override
            public void run() {
                Purchase.PurchasesResult result = billingClient.queryPurchases("inapp");

                // If there are subscriptions supported, we add subscription rows as well

                if (areSubscriptionsSupported()) {
                    Purchase.PurchasesResult subscriptionResult
                            = billingClient.queryPurchases("subs");
                    if (subscriptionResult.getResponseCode() == 0) {
                        // Subscription purchases are appended to the in-app result's list, so the
                        // combined list is judged by the in-app response code; a failed
                        // subscription query simply adds nothing.
                        result.getPurchasesList().addAll(subscriptionResult.getPurchasesList());
                    }
                }

                handleQueryResult(result);
            }
        });
    }

    /**
     * Checks if the billing client is connected and executes given action.
     * <p>
     * If the client is not connected, creates a connection and then executes the action.
     *
     * @param action action to execute
     */
    private void runWhenReady(Runnable action) {
        // If the setup started by connect fails, the action is dropped with no callback.
        if (billingReady) {
            action.run();
        } else {
            // Billing client needs to be connected first
            connect(action);
        }
    }



    public interface BillingListener {
        /**
         * Called with the updated list of purchases.
         *
         * @param purchases the new list of purchases
         */
        void onPurchasesChanged(List<Purchase> purchases);

        /**
         * Called after the constructor's first connection succeeds, not after reconnects made by
         * runWhenReady.
         */
        void onSetupFinished();
    }
}
