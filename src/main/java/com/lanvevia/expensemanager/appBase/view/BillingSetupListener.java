package com.lanvevia.expensemanager.appBase.view;

import android.util.Log;

import com.android.billingclient.api.g_2;

import java.util.List;

public class BillingSetupListener implements BillingManager.BillingListener {

    int mode = 0;

    public BillingSetupListener(int mode) {
        this.mode = mode;
    }

    @Override
    public void onPurchasesChanged(List<g_2> purchases) {

    }

    @Override
    public void onSetupFinished() {
        if (mode == 0) {
            Log.d("BillingManager", "updaate listener activated");
            MainActivity.billingManager.queryPurchases();

        }
    }

}
