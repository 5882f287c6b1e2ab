/*
 * Reads and writes the app's boolean flags in one private SharedPreferences file. Each public pair
 * maps to one key through the private get and set helpers. Every flag reads false until it is
 * first set.
 */
package com.lanvevia.expensemanager.appBase.prefs;

import android.content.Context;
import android.content.SharedPreferences;

public class Prefs {
    /**
     * These strings are the names stored on the device; renaming one makes the stored value
     * unreachable and the flag reads false again.
     */
    private static final String FILE = "expense_manager_prefs";
    private static final String INITIALISED = "initialised";
    private static final String SETUP_COMPLETE = "setup_complete";
    private static final String DATA_LOADING = "data_loading";
    private static final String DISCLOSURE_ACCEPTED = "disclosure_accepted";
    private static final String ADS_REMOVED = "ads_removed";

    /**
     * Looks the file up on each call and opens it in private mode, so only this app can read it.
     */
    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    private static boolean get(Context context, String key) {
        // A key that was never written returns the default false, so on a fresh install every flag
        // reports false.
        return prefs(context).getBoolean(key, false);
    }

    private static void set(Context context, String key, boolean value) {
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // get right after a set already sees the new value.
        prefs(context).edit().putBoolean(key, value).apply();
    }

    public static boolean isInitialised(Context context) {
        return get(context, INITIALISED);
    }

    public static void setInitialised(Context context, boolean value) {
        set(context, INITIALISED, value);
    }

    public static boolean isSetupComplete(Context context) {
        return get(context, SETUP_COMPLETE);
    }

    public static void setSetupComplete(Context context, boolean value) {
        set(context, SETUP_COMPLETE, value);
    }

    public static boolean isDataLoading(Context context) {
        return get(context, DATA_LOADING);
    }

    public static void setDataLoading(Context context, boolean value) {
        set(context, DATA_LOADING, value);
    }

    public static boolean isDisclosureAccepted(Context context) {
        return get(context, DISCLOSURE_ACCEPTED);
    }

    public static void setDisclosureAccepted(Context context, boolean value) {
        set(context, DISCLOSURE_ACCEPTED, value);
    }

    public static boolean isAdsRemoved(Context context) {
        return get(context, ADS_REMOVED);
    }

    public static void setAdsRemoved(Context context, boolean value) {
        set(context, ADS_REMOVED, value);
    }
}
