package app.ui;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.UiHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sara777.androidmatkaa.SpDpTp;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import newps.classic.R;

/**
 * Submit button of SpDpTp: checks the bids and the wallet, then shows the bet confirm dialog whose
 * submit is ConfirmClick kind 10.
 */
public final class SpDpTpSubmitListener implements View.OnClickListener {
    public final SpDpTp activity;

    public SpDpTpSubmitListener(SpDpTp activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        SpDpTp screen = this.activity;
        if (screen.numberList.isEmpty()) {
            return;
        }
        if (!DialogHelper.hasEnoughWallet(screen, screen.totalAmount)) {
            View errorView = LayoutInflater.from(screen).inflate(R.layout.msg_dialog_error, null);
            AlertDialog errorDialog = UiHelper.buildDialog(new AlertDialog.Builder(screen), errorView, false);
            errorView.findViewById(R.id.close).setOnClickListener(new DialogDismissListener(errorDialog, 25));
            errorDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            errorDialog.show();
            return;
        }
        View dialogView = LayoutInflater.from(screen).inflate(R.layout.bet_confirm, null);
        String date = new SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault()).format(Calendar.getInstance().getTime());
        ((TextView) dialogView.findViewById(R.id.title)).setText(screen.market + " - " + date);
        ((TextView) dialogView.findViewById(R.id.total_bid)).setText("" + screen.numberList.size());
        ((TextView) dialogView.findViewById(R.id.total_amount)).setText("" + screen.totalAmount);
        ((TextView) dialogView.findViewById(R.id.before_deduction)).setText(DialogHelper.getWallet(screen));
        ((TextView) dialogView.findViewById(R.id.after_deduction)).setText(DialogHelper.getBalanceAfter(screen, screen.totalAmount));
        RecyclerView recycler = dialogView.findViewById(R.id.recycler);
        recycler.setLayoutManager(new LinearLayoutManager(screen));
        recycler.setAdapter(new ListAdapter(screen.numberList, screen.amountList, screen.sessionList, 1));
        AlertDialog dialog = UiHelper.buildDialog(new AlertDialog.Builder(screen), dialogView, true);
        dialogView.findViewById(R.id.submit).setOnClickListener(new ConfirmClick(this, 10, dialog));
        dialogView.findViewById(R.id.cancel).setOnClickListener(new DialogDismissListener(dialog, 24));
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();
    }
}
