/*
 * Calls AppUtils.init with the application object once per process, right after the platform's own
 * onCreate.
 */
package com.lanvevia.expensemanager.appBase;

import android.app.Application;

import com.lanvevia.expensemanager.appBase.utils.AppUtils;

public class ExpenseManagerApp extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        AppUtils.init(this);
    }
}
