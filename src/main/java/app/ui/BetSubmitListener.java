/*
 * Handles clicks on the fullsangam screen: type 0 finishes it, and any other type starts bet
 * submission. Submission needs at least one number. It then asks DialogHelper.hasEnoughWallet
 * about the integer shown in totalView. If the wallet is enough, it joins numbers and amounts into
 * comma-separated strings on the activity and shows a confirmation dialog that lists the bets.
 * Otherwise it shows an error dialog. numbersParam and amountsParam are set before the
 * confirmation dialog appears, so they are ready when its submit button passes this listener to
 * ConfirmClick.
 */
package app.ui;

import android.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.UiHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sara777.androidmatkaa.fullsangam;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import newps.classic.R;

public final class BetSubmitListener implements View.OnClickListener {
  public final int type;
  public final fullsangam activity;

  public BetSubmitListener(fullsangam activity, int type) {
    this.type = type;
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    switch (this.type) {
      case 0:
        this.activity.finish();
        return;
      default:
        fullsangam fullsangam = this.activity;
        ArrayList<String> amounts = fullsangam.amounts;
        ArrayList<String> pairedNumbers = fullsangam.bidTypes;
        ArrayList<String> numbers = fullsangam.numbers;
        // With an empty numbers list only a toast is shown, and no dialog opens.
        if (numbers.size() == 0) {
          Toast.makeText(fullsangam, "Please select A valid number", Toast.LENGTH_SHORT).show();
        } else if (DialogHelper.hasEnoughWallet(fullsangam, Integer.parseInt(fullsangam.totalView.getText().toString()))) {
          // Both parameters are reset and then filled from the current lists, so the strings never
          // carry values from an earlier submission.
          fullsangam.numbersParam = "";
          fullsangam.amountsParam = "";
          fullsangam.numbersParam = TextUtils.join(",", numbers);
          TextUtils.join(",", pairedNumbers);
          fullsangam.amountsParam = TextUtils.join(",", amounts);
          AlertDialog.Builder builder = new AlertDialog.Builder(fullsangam);
          View dialogView = LayoutInflater.from(fullsangam).inflate(R.layout.bet_confirm, null);
          builder.setView(dialogView);
          builder.setCancelable(true);
          AlertDialog dialog = builder.create();
          TextView titleView = (TextView) dialogView.findViewById(R.id.title);
          RecyclerView recyclerView = (RecyclerView) dialogView.findViewById(R.id.recycler);
          TextView totalBidView = (TextView) dialogView.findViewById(R.id.total_bid);
          TextView totalAmountView = (TextView) dialogView.findViewById(R.id.total_amount);
          TextView cancelView = (TextView) dialogView.findViewById(R.id.cancel);
          TextView submitView = (TextView) dialogView.findViewById(R.id.submit);
          TextView beforeDeductionView = (TextView) dialogView.findViewById(R.id.before_deduction);
          TextView afterDeductionView = (TextView) dialogView.findViewById(R.id.after_deduction);
          Date time = Calendar.getInstance().getTime();
          // The date is formatted with the device's default locale, so the month abbreviation
          // follows that locale's language.
          titleView.setText(fullsangam.marketName + " - " + new SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault()).format(time));
          totalBidView.setText("" + numbers.size());
          // The dialog shows the activity's totalAmount field, while the wallet check above used
          // the text in totalView.
          totalAmountView.setText("" + fullsangam.totalAmount);
          beforeDeductionView.setText(DialogHelper.getWallet(fullsangam));
          // DialogHelper builds the wallet texts before and after deducting totalAmount.
          afterDeductionView.setText(DialogHelper.getBalanceAfter(fullsangam, fullsangam.totalAmount));
          // The three parallel lists go to ColumnListAdapter in one row per number, with mode 1.
          ColumnListAdapter listAdapter = new ColumnListAdapter(numbers, pairedNumbers, amounts, 1);
          recyclerView.setLayoutManager(new LinearLayoutManager(fullsangam));
          recyclerView.setAdapter(listAdapter);
          // Submit hands this listener and the dialog to ConfirmClick; cancel hands the
          // dialog to BetDialogDismissListener.
          submitView.setOnClickListener(new ConfirmClick(this, 16, dialog));
          cancelView.setOnClickListener(new BetDialogDismissListener(dialog, 13));
          // A transparent window background lets the inflated layout's own background show without
          // the default dialog frame.
          dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
          dialog.show();
        } else {
          // The wallet is too low, so an error dialog is built instead; its close button dismisses
          // it through BetDialogDismissListener with type 14.
          AlertDialog.Builder errorBuilder = new AlertDialog.Builder(fullsangam);
          View errorView = LayoutInflater.from(fullsangam).inflate(R.layout.msg_dialog_error, null);
          TextView closeView = (TextView) errorView.findViewById(R.id.close);
          TextView msgView = (TextView) errorView.findViewById(R.id.msg);
          AlertDialog errorDialog = UiHelper.buildDialog(errorBuilder, errorView, false);
          closeView.setOnClickListener(new BetDialogDismissListener(errorDialog, 14));
          errorDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
          errorDialog.show();
        }
        return;
    }
  }
}
