/*
 * Shows the disclosure layout and acts only on its Accept button. The tap saves the
 * disclosure-accepted and initialised flags through Prefs, opens SplashActivity and finishes this
 * screen.
 */
package com.lanvevia.expensemanager.appBase.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.lanvevia.expensemanager.appBase.prefs.Prefs;
import com.telteq.expensemanager.R;

/** Tells what the app keeps; Accept marks it accepted and the app initialised, then back to the splash. */
public class ExpenseDisclosure extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_expense_disclosure);
        findViewById(R.id.btnAcceptDisclosure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both flags are stored before the splash is started, and finish below drops this
                // screen, so Back from the splash cannot reach it.
                Prefs.setDisclosureAccepted(ExpenseDisclosure.this, true);
                Prefs.setInitialised(ExpenseDisclosure.this, true);
                startActivity(new Intent(ExpenseDisclosure.this, SplashActivity.class));
                finish();
            }
        });
    }
}
