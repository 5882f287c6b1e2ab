package com.lanvevia.expensemanager.appBase.view;

import android.app.Activity;
import android.util.Log;

import com.android.billingclient.api.b_2;
import com.android.billingclient.api.d_2;
import com.android.billingclient.api.e_2;
import com.android.billingclient.api.g_2;
import com.android.billingclient.api.h;

import java.util.ArrayList;
import java.util.List;

public class BillingManager implements h {
    b_2 billingClient;
    Activity activity;
    BillingListener listener;
    int responseCode;
    boolean billingReady = false;
    boolean removeAdsPurchased = false;
    int hostType = 0;
    public BillingManager(Activity activity, BillingListener listener,int hostType) {
        this.activity = activity;
        this.hostType = hostType;
        this.listener = listener;

        // Build the billing client and connect right away.
        b_2.b_3 builder = b_2.a(activity);
        builder.a(this);
        billingClient = builder.a();

        connect(new Runnable() {
            @Override
            public void run() {
                listener.onSetupFinished();
            }
        });
    }

    @Override
    public void a(int responseCode, List<g_2> purchases) {
        if (responseCode == 0) {
            Log.i("BillingManager", "onPurchasesUpdated(): Success");

            // Post the result
            listener.onPurchasesChanged(purchases);

            if (purchases != null ) {
                boolean removeAds = false;
                for (g_2 purchase : purchases) {
                    Log.i("BillingManager", "wow");
                    Log.i("BillingManager", purchase.toString());
                    if (purchase.d().equals("removeads")) {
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
        billingClient.a(new d_2() {
            @Override
            public void a(int resultCode) {
                if (resultCode == 0) {
                    billingReady = true;
                    if (onReady != null) onReady.run();
                }
                responseCode = resultCode;
            }
            @Override
            public void a() {
                billingReady = false;
            }
        });

    }

    public void launchPurchase(final String sku, final ArrayList<String> skus, final String type) {
        runWhenReady(new Runnable() {
            @Override
            public void run() {
                e_2.b_2 builder = e_2.h();
                builder.a(sku);
                builder.b(type);
                builder.a(skus);
                e_2 flowParams = builder.a();

                billingClient.a(activity, flowParams);
            }
        });
    }

    public boolean areSubscriptionsSupported2() {
        int responseCode = billingClient.a("subscriptions");
        if (responseCode != 0) {
            Log.w("BillingManager", "areSubscriptionsSupported() got an error response: " + responseCode);
        }
        return responseCode == 0;
    }

    private void handleQueryResult(g_2.a_2 queryResult) {
        Log.d("BillingManager","query is finished.");
        if (billingClient != null && queryResult.b() == 0){
            Log.d("BillingManager","Query inventory was successful.");
            // Update the UI and purchases inventory with new list of purchases
            a(0, queryResult.a());
            Log.d("BillingManager",queryResult.a().toString());
        } else {
            Log.w("BillingManager", "Billing client was null or result code (" + queryResult.b()
                    + ") was bad \u2013 quitting");
        }
    }

    public void queryPurchases() {
        Log.d("BillingManager","query started.");

        runWhenReady(new Runnable() {
            @Override
            public void run() {
                final long time = System.currentTimeMillis();
                g_2.a_2 result = billingClient.b("inapp");

                // If there are subscriptions supported, we add subscription rows as well

                if (areSubscriptionsSupported2()) {
                    g_2.a_2 subscriptionResult
                            = billingClient.b("subs");
                    if (subscriptionResult.b() == 0) {
                        result.a().addAll(subscriptionResult.a());
                    }
                }else{
                    result.b();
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
        void onPurchasesChanged(List<g_2> purchases);

        void onSetupFinished();
    }
}
