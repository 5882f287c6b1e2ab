// Stand-in for Google Play Billing (com.android.billingclient:billing), which no registry here serves.
// It holds only the members this app calls. It always answers unpaid: only a test may add a purchase.
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(int responseCode, List<Purchase> purchases);
}
