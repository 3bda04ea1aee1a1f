/*
 * Click handler for the halfsangam screen: kind 0 closes it, and any other kind checks the pending
 * bids and shows a confirmation dialog. The bids sit in three lists on the activity (numbers,
 * amounts, sessions), which are passed together to ColumnListAdapter. activity.totalAmount is the
 * figure that is both checked against the wallet and displayed. When the checks pass, the numbers
 * and sessions are joined into comma strings on the activity, and the submit button gets a
 * ConfirmClick that holds this listener and the dialog.
 */
package app.ui;

import android.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sara777.androidmatkaa.halfsangam;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import newps.classic.R;

public final class HalfSangamClickListener implements View.OnClickListener {

    public final halfsangam activity;

    public final int kind;

    public HalfSangamClickListener(halfsangam activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0 -> activity.finish();

            default -> {
                halfsangam activity = this.activity;

                ArrayList sessions = activity.sessionList;
                ArrayList amounts = activity.amountList;
                ArrayList numbers = activity.numberList;

                // An empty number list is refused first, so neither dialog opens with zero bids.
                if (numbers.size() == 0) {
                    Toast.makeText(activity, "Please select A valid number", Toast.LENGTH_SHORT).show();
                } else if (!DialogHelper.hasEnoughWallet(
                        activity,
                        activity.totalAmount)) {
                    // Shown in place of the confirmation when the wallet check fails; its close
                    // button only dismisses it.
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    LayoutInflater inflater = LayoutInflater.from(activity);
                    View dialogView = inflater.inflate(R.layout.msg_dialog_error, null);
                    TextView closeButton = dialogView.findViewById(R.id.close);
                    TextView messageText = dialogView.findViewById(R.id.msg);

                    AlertDialog dialog = androidx.fragment.app.UiHelper.buildDialog(builder, dialogView, false);
                    closeButton.setOnClickListener(new DismissDialogListener(dialog, 14));
                    dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    dialog.show();
                } else {
                    // The joined strings are stored on the activity; for example, numbers
                    // ["123","45"] become "123,45".
                    activity.numbersJoined = "";
                    activity.sessionsJoined = "";
                    activity.numbersJoined = TextUtils.join(",", numbers);
                    TextUtils.join(",", amounts);
                    activity.sessionsJoined = TextUtils.join(",", sessions);

                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    LayoutInflater inflater = LayoutInflater.from(activity);
                    View dialogView = inflater.inflate(R.layout.bet_confirm, null);
                    builder.setView(dialogView);
                    builder.setCancelable(true);
                    // Created before its views are filled, so the cancel and submit listeners
                    // below can hold this dialog instance.
                    AlertDialog dialog = builder.create();
                    TextView title = dialogView.findViewById(R.id.title);
                    RecyclerView recycler = dialogView.findViewById(R.id.recycler);
                    TextView totalBid = dialogView.findViewById(R.id.total_bid);
                    TextView totalAmount = dialogView.findViewById(R.id.total_amount);
                    View cancel = dialogView.findViewById(R.id.cancel);
                    View submit = dialogView.findViewById(R.id.submit);
                    TextView balanceBefore = dialogView.findViewById(R.id.before_deduction);
                    TextView balanceAfter = dialogView.findViewById(R.id.after_deduction);
                    Calendar calendar = Calendar.getInstance();
                    Date now = calendar.getTime();
                    // The date uses the dd-MMM-yyyy pattern with the device locale, so the month
                    // abbreviation follows the device language.
                    String today = new SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault()).format(now);
                    title.setText(activity.marketName + " - " + today);
                    // Shows the number of bids, not the amount; concatenating with "" turns the
                    // int into text.
                    totalBid.setText(numbers.size() + "");
                    totalAmount.setText(activity.totalAmount + "");
                    balanceBefore.setText(DialogHelper.getWallet(activity));
                    // Both balances come from DialogHelper and use the same totalAmount that
                    // hasEnoughWallet tested above.
                    balanceAfter.setText(DialogHelper.getBalanceAfter(activity, activity.totalAmount));
                    ColumnListAdapter adapter = new ColumnListAdapter(numbers, amounts, sessions, 1);
                    recycler.setLayoutManager(new LinearLayoutManager(activity));
                    recycler.setAdapter(adapter);
                    // Receives this listener rather than the activity, together with the dialog it
                    // belongs to.
                    submit.setOnClickListener(new ConfirmClick(this, 18, dialog));
                    cancel.setOnClickListener(new DismissDialogListener(dialog, 13));
                    // A transparent window background leaves only the inflated layout's own
                    // background visible.
                    dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    dialog.show();
                }
            }
        }
    }
}
