/*
 * Builds the funds hub and hands every tap to a FundsNavListener that holds this activity and a
 * case number. The number alone decides what the tap does. onCreate wires thirteen controls: the
 * navigation bar, add funds, withdraw, bank details and the history lists. It then registers a
 * DispatchListener with case 1 for activity results.
 */
package com.sara777.androidmatkaa;

import android.os.Bundle;

import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import app.ui.DispatchListener;
import app.ui.FundsNavListener;
import newps.classic.R;

/** The funds hub: deposit, withdraw, bank details and their histories. */
public class funds extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_funds);
        // Each control gets its own listener instance. The case number passed here, not the view
        // id, picks the action, so changing a number reroutes that control.
        findViewById(R.id.back).setOnClickListener(new FundsNavListener(this, 0));
        findViewById(R.id.home).setOnClickListener(new FundsNavListener(this, 1));
        findViewById(R.id.passbook).setOnClickListener(new FundsNavListener(this, 2));
        findViewById(R.id.bids).setOnClickListener(new FundsNavListener(this, 3));
        findViewById(R.id.funds).setOnClickListener(new FundsNavListener(this, 4));
        findViewById(R.id.whatsapp).setOnClickListener(new FundsNavListener(this, 5));
        findViewById(R.id.add_funds).setOnClickListener(new FundsNavListener(this, 6));
        findViewById(R.id.withdraw).setOnClickListener(new FundsNavListener(this, 7));
        findViewById(R.id.bank_details).setOnClickListener(new FundsNavListener(this, 8));
        findViewById(R.id.deposit_history).setOnClickListener(new FundsNavListener(this, 9));
        findViewById(R.id.withdraw_history).setOnClickListener(new FundsNavListener(this, 10));
        findViewById(R.id.bank_history).setOnClickListener(new FundsNavListener(this, 11));
        findViewById(R.id.payment_history).setOnClickListener(new FundsNavListener(this, 14));
        registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new DispatchListener(1, this));
    }
}
