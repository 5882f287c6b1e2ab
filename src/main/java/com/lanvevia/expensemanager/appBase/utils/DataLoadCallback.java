/*
 * Holds the three steps DataLoadTask calls, in the order onPreExecute, doInBackground,
 * onPostExecute.
 */
package com.lanvevia.expensemanager.appBase.utils;

public interface DataLoadCallback {
    void onPreExecute();

    void onPostExecute();

    void doInBackground();
}
