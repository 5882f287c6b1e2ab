/*
 * Decides on each call whether to show a rate-the-app dialog, using a private preferences file
 * that holds a launch counter, a first-launch timestamp and an opt-out flag. checkRatePrompt
 * counts calls and, every third call, opens showRateDialog. It hands the dialog the same
 * preferences editor, so the dialog buttons can later set the opt-out flag or restart the timer.
 * The rate button opens the store page for this package and then opts out, the later button resets
 * the first-launch time, and the no-thanks button opts out.
 */
package com.lanvevia.expensemanager.appBase.view;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.telteq.expensemanager.R;

public class AppRatePrompt {

    public static void checkRatePrompt(Context context) {
        final SharedPreferences prefs = context.getSharedPreferences("appraterxo", 0);

         // Once the rate or no-thanks button has set the opt-out flag, nothing is counted or shown
         // again.
         if (prefs.getBoolean("dontshowagainxo", false)) {
            return ;
        }
        SharedPreferences.Editor editor = prefs.edit();


        // Increment launch counter
        long launch_count = prefs.getLong("launch_countxo", 0);
        launch_count++;
        editor.putLong("launch_countxo", launch_count);

        // Get date of first launch
        Long date_firstLaunch = prefs.getLong("date_firstlaunchxo", 0);
        // A stored 0 means no first launch has been recorded yet, so the current time becomes the
        // start of the waiting period.
        if (date_firstLaunch == 0) {
            date_firstLaunch = System.currentTimeMillis();
            editor.putLong("date_firstlaunchxo", date_firstLaunch);
        }

        if ( launch_count >=3 ) {
            // The day multiplier is 0, so this adds 0 ms and the test passes whenever the clock is
            // at or past the stored first-launch time.
            if (System.currentTimeMillis() >= date_firstLaunch +
                    (0 * 24 * 60 * 60 * 1000)) {

                showRateDialog(context,editor);
                // Resetting the counter makes the dialog appear on every third qualifying call:
                // counts 1, 2, 3 show it, then 1, 2, 3 again.
                editor.putLong("launch_countxo", 0);

            }
        }

        // Writes the counter, the first-launch time and the reset in one synchronous commit; the
        // dialog buttons commit again later through the same editor.
        editor.commit();
    }


    public static void showRateDialog(final Context context, final SharedPreferences.Editor editor) {
        final Dialog dialog = new Dialog(context);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));


        dialog.setContentView(R.layout.rate_dialog);

        TextView tvheading = dialog.findViewById(R.id.tvheading);
        TextView tvcontent = dialog.findViewById(R.id.tvcontent);

        Button brate = dialog.findViewById(R.id.brate);
        Button blater = dialog.findViewById(R.id.blater);
        Button bnothanks = dialog.findViewById(R.id.bnothanks);

        tvheading.setText(context.getResources().getString(R.string.rate_dialog_title));
        tvcontent.setText(context.getResources().getString(R.string.rate_message));

        brate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The market scheme targets a store app; if no activity handles it, the
                    // exception is printed and the user is still opted out below.
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="
                            + context.getPackageName())));
                } catch (ActivityNotFoundException ex) {
                    ex.printStackTrace();
                }
                if (editor != null) {
                    editor.putBoolean("dontshowagainxo", true);
                    editor.commit();
                }
                dialog.dismiss();
            }
        });
        blater.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (editor != null) {
                    // Restarts the waiting period from now but leaves the opt-out flag unset, so
                    // the dialog can be shown again.
                    Long date_firstLaunch = System.currentTimeMillis();
                    editor.putLong("date_firstlaunchxo", date_firstLaunch);
                    editor.commit();
                }
                dialog.dismiss();
            }
        });
        bnothanks.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (editor != null) {
                    editor.putBoolean("dontshowagainxo", true);
                    editor.commit();
                }
                dialog.dismiss();
            }
        });
        dialog.show();
    }


}
