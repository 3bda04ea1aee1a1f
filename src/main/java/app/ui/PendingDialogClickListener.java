/*
 * Opens the bank-details adapter's pending dialog when a row view is tapped, by calling
 * BankDetailsAdapter.showPendingDialog with the stored adapter.
 */
package app.ui;

import android.view.View;

public final class PendingDialogClickListener implements View.OnClickListener {
    /**
     * Only picks a switch branch; every value, negatives included, ends in the same call.
     */
    public final int kind;
    public final BankDetailsAdapter adapter;

    public PendingDialogClickListener(BankDetailsAdapter adapter, BankDetailRowHolder holder, int kind) {
        this.kind = kind;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View v) {
        // Both kinds do the same thing: open the adapter's pending dialog, whichever view was
        // clicked.
        switch (this.kind) {
            case 0:
                BankDetailsAdapter.showPendingDialog(this.adapter);
                return;
            default:
                BankDetailsAdapter.showPendingDialog(this.adapter);
                return;
        }
    }
}
