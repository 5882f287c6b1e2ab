/*
 * Wraps a DataLoadCallback in an AsyncTask. The task keeps the optional progress dialog between
 * its first and last steps and shows or dismisses it around the callback. The work in
 * doInBackground must not touch views, because it runs off the main thread.
 */
package com.lanvevia.expensemanager.appBase.utils;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;

/**
 * Runs the callback's onPreExecute and onPostExecute on the caller's (main) thread and its
 * doInBackground on AsyncTask's background thread. With showProgress and a message, a progress
 * dialog shows the message while it runs.
 */
public class DataLoadTask extends AsyncTask<Void, Void, Void> {
    private final Context context;
    private final boolean showProgress;
    private final String message;
    private final DataLoadCallback callback;
    private ProgressDialog dialog;

    public DataLoadTask(Context context, boolean showProgress, String message, DataLoadCallback callback) {
        this.context = context;
        this.showProgress = showProgress;
        this.message = message;
        this.callback = callback;
    }

    @Override
    protected void onPreExecute() {
        // The dialog shows only when both apply: showProgress is true and the message is neither
        // null nor empty. Otherwise dialog stays null.
        if (showProgress && !TextUtils.isEmpty(message)) {
            dialog = ProgressDialog.show(context, null, message);
        }
        callback.onPreExecute();
    }

    @Override
    protected Void doInBackground(Void... params) {
        // Runs on the background thread, after onPreExecute has returned on the main thread.
        callback.doInBackground();
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        // Guarded because no dialog exists when the progress conditions were not met. It is
        // dismissed before the callback runs, so the callback sees the screen without it.
        if (dialog != null) {
            dialog.dismiss();
        }
        callback.onPostExecute();
    }
}
