/*
 * Handles a click on the FamilySangam activity: mode 0 closes the screen, and any other mode
 * checks the bid list and the wallet, then opens either a confirm dialog or an error dialog. The
 * confirm path reads the activity's number, amount and type lists, stores two comma-joined strings
 * back on the activity, and hands the three lists to a ColumnListAdapter that fills the dialog's
 * list. Its submit button gets a ConfirmClick that holds this listener and the dialog.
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

import com.sara777.androidmatkaa.FamilySangam;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import newps.classic.R;

public final class BetSubmitClickListener implements View.OnClickListener {
    public final FamilySangam activity;
    /**
     * 0 closes the activity; every other value runs the submit flow.
     */
    public final int mode;

    public BetSubmitClickListener(FamilySangam activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                activity.finish();
                return;
            default:
                FamilySangam sangam = activity;
                ArrayList closeList = sangam.bidTypes;
                ArrayList openList = sangam.bidAmounts;
                ArrayList numbers = sangam.numberList;

                // With no numbers chosen, only a toast is shown and the wallet is not checked.
                if (numbers.size() == 0) {
                    Toast.makeText(sangam, "Please select A valid number", Toast.LENGTH_SHORT).show();
                    return;
                }

                // The wallet check uses the total of the bids, which the dialog shows too.
                if (DialogHelper.hasEnoughWallet(sangam, sangam.totalAmount)) {
                    // Both strings are cleared and then refilled on every confirm, so numbers 12
                    // and 34 become "12,34". They are set before the dialog opens, whichever of
                    // its buttons is pressed later.
                    sangam.numbersJoined = "";
                    sangam.typesJoined = "";

                    String joinedNumbers = TextUtils.join(",", numbers);
                    String joinedOpen = TextUtils.join(",", openList);
                    String joinedClose = TextUtils.join(",", closeList);
                    sangam.numbersJoined = joinedNumbers;
                    sangam.typesJoined = joinedClose;

                    AlertDialog.Builder builder = new AlertDialog.Builder(sangam);
                    View dialogView = LayoutInflater.from(sangam).inflate(R.layout.bet_confirm, null);
                    builder.setView(dialogView);
                    builder.setCancelable(true);
                    AlertDialog dlg = builder.create();

                    TextView title = (TextView) dialogView.findViewById(R.id.title);
                    RecyclerView recycler = (RecyclerView) dialogView.findViewById(R.id.recycler);
                    TextView totalBids = (TextView) dialogView.findViewById(R.id.total_bid);
                    TextView totalAmount = (TextView) dialogView.findViewById(R.id.total_amount);
                    TextView cancelBtn = (TextView) dialogView.findViewById(R.id.cancel);
                    TextView submitBtn = (TextView) dialogView.findViewById(R.id.submit);
                    TextView balanceBefore = (TextView) dialogView.findViewById(R.id.before_deduction);
                    TextView balanceAfter = (TextView) dialogView.findViewById(R.id.after_deduction);

                    Date now = Calendar.getInstance().getTime();
                    // Day, abbreviated month name and four-digit year, with the month name in the
                    // device's default locale.
                    String today = new SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault()).format(now);

                    title.setText(sangam.marketName + " - " + today);
                    // Concatenating with "" passes a CharSequence, because setText(int) would look
                    // the number up as a string resource ID.
                    totalBids.setText("" + numbers.size());
                    totalAmount.setText("" + sangam.totalAmount);
                    balanceBefore.setText(DialogHelper.getWallet(sangam));
                    balanceAfter.setText(DialogHelper.getBalanceAfter(sangam, sangam.totalAmount));

                    // The adapter gets the lists in the order numbers, amounts, types, not the
                    // joined strings.
                    ColumnListAdapter adapter = new ColumnListAdapter(numbers, openList, closeList, 1);

                    LinearLayoutManager layoutManager = new LinearLayoutManager(sangam);
                    recycler.setLayoutManager(layoutManager);
                    recycler.setAdapter(adapter);

                    // Submit gets this listener and the dialog, while cancel only gets the dialog,
                    // with kind 8.
                    submitBtn.setOnClickListener(new ConfirmClick(this, 4, dlg));
                    cancelBtn.setOnClickListener(new DialogDismissListener(dlg, 8));

                    // The transparent window background leaves only the inflated layout's own
                    // drawing visible.
                    dlg.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    dlg.show();

                } else {

                    // When the wallet falls short, an error dialog is built, and the only listener
                    // wired here is on its close button.
                    AlertDialog.Builder builder = new AlertDialog.Builder(sangam);
                    View dialogView = LayoutInflater.from(sangam).inflate(R.layout.msg_dialog_error, null);
                    TextView close = (TextView) dialogView.findViewById(R.id.close);
                    TextView msg = (TextView) dialogView.findViewById(R.id.msg);

                    AlertDialog dlg = androidx.fragment.app.UiHelper.buildDialog(builder, dialogView, false);

                    close.setOnClickListener(new DialogDismissListener(dlg, 9));

                    dlg.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    dlg.show();
                }
                return;
        }
    }
}
