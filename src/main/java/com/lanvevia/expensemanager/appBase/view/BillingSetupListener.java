/*
 * A BillingListener that ignores purchase updates and, in mode 0, queries purchases on
 * MainActivity's shared billingManager once setup finishes.
 */
package com.lanvevia.expensemanager.appBase.view;

import android.util.Log;

import com.android.billingclient.api.Purchase;

import java.util.List;

public class BillingSetupListener implements BillingManager.BillingListener {

    int mode = 0;

    public BillingSetupListener(int mode) {
        this.mode = mode;
    }

    @Override
    public void onPurchasesChanged(List<Purchase> purchases) {

    }

    @Override
    public void onSetupFinished() {
        // Any non-zero mode makes setup completion a no-op.
        if (mode == 0) {
            Log.d("BillingManager", "updaate listener activated");
            MainActivity.billingManager.queryPurchases();

        }
    }

}
