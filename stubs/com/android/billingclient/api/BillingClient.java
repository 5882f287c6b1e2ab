// Stand-in for Google Play Billing (com.android.billingclient:billing), which no registry here serves.
// It holds only the members this app calls. It always answers unpaid: only a test may add a purchase.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;

import java.util.ArrayList;
import java.util.List;

public class BillingClient {
    private final Handler mainHandler;
    private final PurchasesUpdatedListener listener;
    private final List<Purchase> ownedInapp = new ArrayList<>();

    private BillingClient(Context context, PurchasesUpdatedListener listener) {
        this.mainHandler = new Handler(context.getMainLooper());
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    /** Test hook: records the purchase as owned by this client, of type "inapp". */
    public void addPurchaseForTest(Purchase purchase) {
        ownedInapp.add(purchase);
    }

    /** Answers OK (0) on the main looper, after the caller returns. */
    public void startConnection(final BillingClientStateListener stateListener) {
        mainHandler.post(() -> stateListener.onBillingSetupFinished(0));
    }

    /** The flow starts (0) and ends without a purchase: USER_CANCELED (1), posted. */
    public int launchBillingFlow(Activity activity, BillingFlowParams params) {
        mainHandler.post(() -> listener.onPurchasesUpdated(1, null));
        return 0;
    }

    /** No feature (such as "subscriptions") is supported: FEATURE_NOT_SUPPORTED (-2). */
    public int isFeatureSupported(String feature) {
        return -2;
    }

    /** OK (0) with a new list of the owned purchases of skuType. */
    public Purchase.PurchasesResult queryPurchases(String skuType) {
        List<Purchase> owned = "inapp".equals(skuType) ? new ArrayList<>(ownedInapp) : new ArrayList<Purchase>();
        return new Purchase.PurchasesResult(0, owned);
    }

    public static class Builder {
        private final Context context;
        private PurchasesUpdatedListener listener;

        private Builder(Context context) {
            this.context = context;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Builds even when no listener was set, unlike the library, which throws
         * IllegalArgumentException without a purchases-updated listener.
         */
        public BillingClient build() {
            return new BillingClient(context, listener);
        }
    }
}
