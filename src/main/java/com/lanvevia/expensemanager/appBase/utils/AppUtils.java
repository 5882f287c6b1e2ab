/*
 * Maps keys to localized strings and keeps the chart colour table. init must run before localize,
 * because the lookup uses the stored application context.
 */
package com.lanvevia.expensemanager.appBase.utils;

import android.content.Context;

public class AppUtils {
    /** Income green first, expense red second, then other readable colours. */
    public static final int[] CHART_COLORS = {
            0xFF2E7D32, 0xFFC62828, 0xFF1565C0, 0xFFEF6C00, 0xFF6A1B9A, 0xFF00838F, 0xFF5D4037
    };

    /**
     * Set only by init. The application context is stored so it does not hold an activity.
     */
    private static Context appContext;

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    /**
     * The string resource named after the key (spaces become underscores, "Credit Card" ->
     * Credit_Card) in the app's language, or the key itself when there is none.
     */
    public static String localize(String key) {
        int id = appContext.getResources().getIdentifier(key.replace(' ', '_'), "string",
                appContext.getPackageName());
        // getIdentifier returns 0 when no string resource has that name. For example, "Food" with
        // no matching resource comes back as "Food".
        return id == 0 ? key : appContext.getString(id);
    }

    public static String localizeLabel(String key) {
        return localize(key);
    }
}
