/*
 * Lets a host ask a page to reload its statistics and tell it when it goes out of view.
 */
package com.lanvevia.expensemanager.appBase.utils;

/**
 * A page that its host reloads, and tells when it is hidden.
 */
public interface Refreshable {
    void loadStatistics();

    void onPageHidden();
}
