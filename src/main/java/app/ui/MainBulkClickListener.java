/*
 * Handles every click on the bulk betting screen, with the action code fixed at construction
 * selecting the branch. Codes 0 and 1 switch between the open and close sessions. Each of them
 * wipes the parallel numbers, amounts and sessions lists and the ten per-digit amount fields,
 * redraws the totals and restyles the two session buttons. Code 2 submits the pending bets through
 * a confirmation dialog when the wallet check passes. Code 10 opens a session picker whose rows
 * report back through BulkStatusClickListener. The other codes pass a single digit string to
 * selectDigit on the screen.
 */
package app.ui;

import android.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sara777.androidmatkaa.main_bulk;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import newps.classic.R;

public final class MainBulkClickListener
    implements View.OnClickListener {

    /**
     * Picks the case in onClick. Codes 0 to 12 have their own case; any other value selects digit
     * "9".
     */
    public final int action;
    /**
     * The screen whose lists, inputs and views every branch changes.
     */
    public final main_bulk activity;

    public MainBulkClickListener(main_bulk screen, int actionCode) {
        action = actionCode;
        activity = screen;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        main_bulk activity = this.activity;
        switch (action) {
            case 0:
                // Switching to open drops all pending bets and empties the ten digit amount
                // fields, so bets from one session never carry into the other.
                activity.sessionType = 0;
                ArrayList<String> openNumbers = activity.numbers;
                openNumbers.clear();
                ArrayList<String> openAmounts = activity.amounts;
                openAmounts.clear();
                ArrayList<String> openSessions = activity.sessions;
                openSessions.clear();
                activity.digitAmount0.setText("");
                activity.digitAmount1.setText("");
                activity.digitAmount2.setText("");
                activity.digitAmount3.setText("");
                activity.digitAmount4.setText("");
                activity.digitAmount5.setText("");
                activity.digitAmount6.setText("");
                activity.digitAmount7.setText("");
                activity.digitAmount8.setText("");
                activity.digitAmount9.setText("");
                // The lists were just cleared, so the totals bar is hidden and the count and total
                // are drawn from empty lists, leaving totalAmount at 0.
                if (openNumbers.size() > 0) {
                    activity.totalLayout.setVisibility(View.VISIBLE);
                } else {
                    activity.totalLayout.setVisibility(View.GONE);
                }
                TextView openBidsText = activity.totalBidsText;
                androidx.fragment.app.UiHelper.joinInto(openNumbers, new StringBuilder(), "", openBidsText);
                activity.totalAmount = 0;
                for (int i = 0; i < openAmounts.size(); i++) {
                    activity.totalAmount = Integer.parseInt(openAmounts.get(i)) + activity.totalAmount;
                }
                TextView openAmountText = activity.totalAmountText;
                androidx.fragment.app.UiHelper.setTotal(new StringBuilder(), activity.totalAmount, "", openAmountText);
                // Open gets the accent colour and rounded style and close gets the grey style;
                // case 1 applies the reverse.
                activity.openSessionButton.setTextColor(activity.getResources().getColor(R.color.accent));
                activity.openSessionButton.setBackground(activity.getResources().getDrawable(R.drawable.login_button_round));
                activity.closeSessionButton.setTextColor(activity.getResources().getColor(R.color.md_white_1000));
                activity.closeSessionButton.setBackground(activity.getResources().getDrawable(R.drawable.button_gray_round));
                if (!activity.openStatus.equals("1")) {
                    openNumbers.clear();
                    openAmounts.clear();
                    openSessions.clear();
                    activity.digitAmount0.setText("");
                    activity.digitAmount1.setText("");
                    activity.digitAmount2.setText("");
                    activity.digitAmount3.setText("");
                    activity.digitAmount4.setText("");
                    activity.digitAmount5.setText("");
                    activity.digitAmount6.setText("");
                    activity.digitAmount7.setText("");
                    activity.digitAmount8.setText("");
                    activity.digitAmount9.setText("");
                    if (openNumbers.size() > 0) {
                        activity.totalLayout.setVisibility(View.VISIBLE);
                    } else {
                        activity.totalLayout.setVisibility(View.GONE);
                    }
                    TextView resetBidsText = activity.totalBidsText;
                    androidx.fragment.app.UiHelper.joinInto(openNumbers, new StringBuilder(), "", resetBidsText);
                    activity.totalAmount = 0;
                    for (int i = 0; i < openAmounts.size(); i++) {
                        activity.totalAmount = Integer.parseInt(openAmounts.get(i)) + activity.totalAmount;
                    }
                    TextView resetAmountText = activity.totalAmountText;
                    androidx.fragment.app.UiHelper.setTotal(new StringBuilder(), activity.totalAmount, "", resetAmountText);
                    return;
                }
                return;
            case 1:
                // Switching to close resets the lists and fields just as case 0 does, with no
                // openStatus check, and marks the close button as selected.
                activity.sessionType = 1;
                ArrayList<String> closeNumbers = activity.numbers;
                closeNumbers.clear();
                ArrayList<String> closeAmounts = activity.amounts;
                closeAmounts.clear();
                activity.sessions.clear();
                activity.digitAmount0.setText("");
                activity.digitAmount1.setText("");
                activity.digitAmount2.setText("");
                activity.digitAmount3.setText("");
                activity.digitAmount4.setText("");
                activity.digitAmount5.setText("");
                activity.digitAmount6.setText("");
                activity.digitAmount7.setText("");
                activity.digitAmount8.setText("");
                activity.digitAmount9.setText("");
                activity.closeSessionButton.setTextColor(activity.getResources().getColor(R.color.accent));
                activity.closeSessionButton.setBackground(activity.getResources().getDrawable(R.drawable.login_button_round));
                activity.openSessionButton.setTextColor(activity.getResources().getColor(R.color.md_white_1000));
                activity.openSessionButton.setBackground(activity.getResources().getDrawable(R.drawable.button_gray_round));
                // As in case 0, the lists are empty at this point, so the totals bar is hidden and
                // totalAmount ends at 0.
                if (closeNumbers.size() > 0) {
                    activity.totalLayout.setVisibility(View.VISIBLE);
                } else {
                    activity.totalLayout.setVisibility(View.GONE);
                }
                TextView closeBidsText = activity.totalBidsText;
                androidx.fragment.app.UiHelper.joinInto(closeNumbers, new StringBuilder(), "", closeBidsText);
                activity.totalAmount = 0;
                for (int i = 0; i < closeAmounts.size(); i++) {
                    activity.totalAmount = Integer.parseInt(closeAmounts.get(i)) + activity.totalAmount;
                }
                TextView closeAmountText = activity.totalAmountText;
                androidx.fragment.app.UiHelper.setTotal(new StringBuilder(), activity.totalAmount, "", closeAmountText);
                return;
            case 2:
                ArrayList<String> submitSessions = activity.sessions;
                ArrayList<String> submitAmounts = activity.amounts;
                ArrayList<String> submitNumbers = activity.numbers;
                // With no bets the click shows nothing at all.
                if (submitNumbers.size() > 0) {
                    // The wallet check uses totalAmount as last recomputed from the amount list.
                    if (DialogHelper.hasEnoughWallet(activity, activity.totalAmount)) {
                        activity.betNumbers = "";
                        activity.betSessions = "";
                        // Comma-joined strings are kept on the screen for the confirm step; for
                        // example, numbers 0, 5 and 9 give "0,5,9".
                        activity.betNumbers = TextUtils.join(",", submitNumbers);
                        TextUtils.join(",", submitAmounts);
                        activity.betSessions = TextUtils.join(",", submitSessions);
                        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                        // The layout is inflated with no parent because the builder sets it as the
                        // dialog's content view.
                        View dialogView = LayoutInflater.from(activity).inflate(R.layout.bet_confirm, null);
                        builder.setView(dialogView);
                        builder.setCancelable(true);
                        AlertDialog dialog = builder.create();
                        TextView titleText = (TextView) dialogView.findViewById(R.id.title);
                        RecyclerView recyclerView = (RecyclerView) dialogView.findViewById(R.id.recycler);
                        TextView totalBidText = (TextView) dialogView.findViewById(R.id.total_bid);
                        TextView totalAmountText = (TextView) dialogView.findViewById(R.id.total_amount);
                        TextView cancelButton = (TextView) dialogView.findViewById(R.id.cancel);
                        TextView submitButton = (TextView) dialogView.findViewById(R.id.submit);
                        TextView beforeDeductionText = (TextView) dialogView.findViewById(R.id.before_deduction);
                        TextView afterDeductionText = (TextView) dialogView.findViewById(R.id.after_deduction);
                        // The title joins the market name with today's date in day, short month
                        // name and four-digit year form, using the default locale.
                        String date = new SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault()).format(Calendar.getInstance().getTime());
                        titleText.setText(activity.marketName + " - " + date);
                        // The bid count is the size of numbers and the amount is totalAmount, the
                        // same value the wallet check used.
                        totalBidText.setText("" + submitNumbers.size());
                        totalAmountText.setText("" + activity.totalAmount);
                        beforeDeductionText.setText(DialogHelper.getWallet(activity));
                        // The after-deduction figure comes from DialogHelper using the same
                        // totalAmount that passed the check.
                        afterDeductionText.setText(DialogHelper.getBalanceAfter(activity, activity.totalAmount));
                        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
                        // The review list gets the three parallel lists in the order the screen
                        // holds them.
                        recyclerView.setAdapter(new ColumnListAdapter(submitNumbers, submitAmounts, submitSessions, 1));
                        // Submit hands the screen and this dialog to ConfirmClick with this
                        // screen's own action code.
                        submitButton.setOnClickListener(new ConfirmClick(activity, 20, dialog));
                        cancelButton.setOnClickListener(new DismissDialogListener(dialog, 17));
                        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                        dialog.show();
                        return;
                    }
                    // Reached when bets exist but the wallet check fails: an error dialog with a
                    // close button is shown and the lists stay as they are.
                    AlertDialog.Builder errorBuilder = new AlertDialog.Builder(activity);
                    View errorView = LayoutInflater.from(activity).inflate(R.layout.msg_dialog_error, null);
                    TextView closeButton = (TextView) errorView.findViewById(R.id.close);
                    TextView msgText = (TextView) errorView.findViewById(R.id.msg);
                    AlertDialog errorDialog = androidx.fragment.app.UiHelper.buildDialog(errorBuilder, errorView, false);
                    closeButton.setOnClickListener(new DismissDialogListener(errorDialog, 18));
                    errorDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    errorDialog.show();
                    return;
                }
                return;
            case 3:
                // Digit buttons: the codes do not map to digits in numeric order. Code 3 sends
                // "0", code 5 sends "6", code 6 sends "2" and code 9 sends "5", so changing a code
                // changes which digit its button selects.
                activity.selectDigit("0");
                return;
            case 4:
                activity.selectDigit("1");
                return;
            case 5:
                activity.selectDigit("6");
                return;
            case 6:
                activity.selectDigit("2");
                return;
            case 7:
                activity.selectDigit("3");
                return;
            case 8:
                activity.selectDigit("4");
                return;
            case 9:
                activity.selectDigit("5");
                return;
            case 10:
                // Session picker: both rows are shown or hidden from the screen's state before the
                // dialog is built and shown.
                AlertDialog.Builder sessionBuilder = new AlertDialog.Builder(activity);
                View sessionView = LayoutInflater.from(activity).inflate(R.layout.select_session, null);
                RelativeLayout openLayout = (RelativeLayout) sessionView.findViewById(R.id.open);
                RelativeLayout closeSessionLayout = (RelativeLayout) sessionView.findViewById(R.id.close_session);
                ImageView closeIcon = (ImageView) sessionView.findViewById(R.id.close);
                // The open row is offered only when openStatus equals "1", the same flag case 0
                // checks.
                if (!activity.openStatus.equals("1")) {
                    openLayout.setVisibility(View.GONE);
                } else {
                    openLayout.setVisibility(View.VISIBLE);
                }
                // The close row is hidden for the jodi game type, or whenever the launching intent
                // carries a "timing" extra, whatever that extra's value.
                if (activity.gameType.equals("jodi") || activity.getIntent().hasExtra("timing")) {
                    closeSessionLayout.setVisibility(View.GONE);
                } else {
                    closeSessionLayout.setVisibility(View.VISIBLE);
                }
                AlertDialog sessionDialog = androidx.fragment.app.UiHelper.buildDialog(sessionBuilder, sessionView, true);
                sessionDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                sessionDialog.show();
                // The row listeners are attached after show(). The open row passes 0 and the close
                // row passes 1, matching sessionType's values.
                openLayout.setOnClickListener(new BulkStatusClickListener(activity, sessionDialog, 0));
                closeSessionLayout.setOnClickListener(new BulkStatusClickListener(activity, sessionDialog, 1));
                // The close icon is wired to DismissDialogListener with the session dialog,
                // separately from the two row listeners.
                closeIcon.setOnClickListener(new DismissDialogListener(sessionDialog, 19));
                return;
            case 11:
                // Codes 11 and 12 send "7" and "8"; any code outside 0 to 12 falls to default and
                // sends "9".
                activity.selectDigit("7");
                return;
            case 12:
                activity.selectDigit("8");
                return;
            default:
                activity.selectDigit("9");
                return;
        }
    }
}
