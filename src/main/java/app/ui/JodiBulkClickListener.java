/*
 * Handles every button on the bulk-bet screen, using a mode fixed per listener. The bets live in
 * three parallel lists on the activity (numbers, amounts, sessions), and every mode reads or
 * rewrites that shared state. Adding a bet validates both inputs, appends one entry to each list
 * and then recomputes the displayed count and total. Submitting needs at least one bet and enough
 * wallet balance. It then joins the lists into comma strings on the activity and shows a
 * confirmation dialog that passes the final step to ConfirmClick.
 */
package app.ui;

import android.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sara777.androidmatkaa.jodi_bulk;

import app.handlers.BetListAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import newps.classic.R;

public final class JodiBulkClickListener implements View.OnClickListener {
    public final jodi_bulk activity;
    /**
     * 0 selects open, 1 selects close, 2 adds a bet, 3 submits, and any other value finishes the
     * activity.
     */
    public final int mode;

    public JodiBulkClickListener(jodi_bulk activity,int mode) {
        this.activity = activity;
        this.mode = mode;
    }
    @Override
    public final void onClick(View view) {

        switch (this.mode)
        {
            case 0:
                ArrayList openSessions = this.activity.sessionList;
                ArrayList openAmounts = this.activity.amountList;
                ArrayList openNumbers = this.activity.numberList;
                this.activity.sessionType = 0;
                // The chosen button gets the accent text and the rounded background, and the other
                // gets white text on gray, so only one looks active.
                this.activity.openButton.setTextColor(this.activity.getResources().getColor(R.color.accent));
                this.activity.openButton.setBackground(this.activity.getResources().getDrawable(R.drawable.login_button_round));
                this.activity.closeButton.setTextColor(this.activity.getResources().getColor(R.color.md_white_1000));
                this.activity.closeButton.setBackground(this.activity.getResources().getDrawable(R.drawable.button_gray_round));
                // When openStatus is anything other than "1", choosing OPEN clears all three lists
                // and shows an empty list, dropping every bet already entered. When it is "1", the
                // bets stay.
                if (!this.activity.openStatus.equals("1")) {
                    openNumbers.clear();
                    openAmounts.clear();
                    openSessions.clear();
                    BetListAdapter adapter = new BetListAdapter(openNumbers, openAmounts, openSessions, this.activity);
                    androidx.fragment.app.UiHelper.setupList(1, this.activity.betRecycler);
                    this.activity.betRecycler.setAdapter(adapter);
                    adapter.notifyDataSetChanged();

                    break;
                }

                break;
            case 1:
                // Choosing CLOSE only changes sessionType and the button styling, and existing
                // bets remain.
                this.activity.sessionType = 1;
                this.activity.closeButton.setTextColor(this.activity.getResources().getColor(R.color.accent));
                this.activity.closeButton.setBackground(this.activity.getResources().getDrawable(R.drawable.login_button_round));
                this.activity.openButton.setTextColor(this.activity.getResources().getColor(R.color.md_white_1000));
                this.activity.openButton.setBackground(this.activity.getResources().getDrawable(R.drawable.button_gray_round));
                break;
            case 2:

                ArrayList sessions = this.activity.sessionList;
                ArrayList amounts = this.activity.amountList;
                ArrayList numbers = this.activity.numberList;
                // The typed number must be non-empty and equal, as an exact string, to an entry of
                // validNumbers.
                if (androidx.fragment.app.UiHelper.isEmpty(this.activity.numberInput) || !this.activity.validNumbers.contains(this.activity.numberInput.getText().toString())) {
                    this.activity.numberInput.setError("Enter valid number");
                    break;
                } else if (androidx.fragment.app.UiHelper.isEmpty(this.activity.amountInput) || androidx.fragment.app.UiHelper.parseNumber(this.activity.amountInput) < DialogHelper.minBidAmount || androidx.fragment.app.UiHelper.parseNumber(this.activity.amountInput) > DialogHelper.maxBidAmount) {
                    this.activity.amountInput.setError("Enter amount between " + DialogHelper.minBidAmount + " - " + DialogHelper.maxBidAmount);
                    break;
                } else {
                    // The three lists grow together, one entry each per bet, so index i across
                    // them always describes a single bet. The adapters read them that way.
                    androidx.fragment.app.UiHelper.addAmount(this.activity.numberInput, numbers);
                    androidx.fragment.app.UiHelper.addAmount(this.activity.amountInput, amounts);
                    // For the "jodi" game type the session entry is an empty string. Otherwise it
                    // records OPEN or CLOSE from sessionType at the moment of adding.
                    if (this.activity.gameType.equals("jodi")) {
                        sessions.add("");
                    } else if (this.activity.sessionType == 0) {
                        sessions.add("OPEN");
                    } else {
                        sessions.add("CLOSE");
                    }
                    // A new adapter is built over the same lists on every add, instead of
                    // notifying the existing one.
                    BetListAdapter betAdapter = new BetListAdapter(numbers, amounts, sessions, this.activity);
                    androidx.fragment.app.UiHelper.setupList(1, this.activity.betRecycler);
                    this.activity.betRecycler.setAdapter(betAdapter);
                    // The submit bar only shows when at least one bet exists.
                    if (numbers.size() > 0) {
                        this.activity.bottomLayout.setVisibility(View.VISIBLE);
                    } else {
                        this.activity.bottomLayout.setVisibility(View.GONE);
                    }
                    TextView bidsView = this.activity.totalBidsText;
                    androidx.fragment.app.UiHelper.joinInto(numbers, new StringBuilder(), "", bidsView);
                    // The total is reset and re-summed from every stored amount, so it always
                    // matches the list. For example, amounts "10" and "25" give 35. Each amount
                    // must parse as a plain int.
                    this.activity.totalAmount = 0;
                    for (int index = 0; index < amounts.size(); index++) {
                        jodi_bulk bulkScreen = this.activity;
                        bulkScreen.totalAmount = Integer.parseInt((String) amounts.get(index)) + bulkScreen.totalAmount;
                    }
                    TextView amountView = this.activity.totalAmountText;
                    androidx.fragment.app.UiHelper.setTotal(new StringBuilder(), this.activity.totalAmount, "", amountView);
                    // Both inputs are cleared so the next bet starts empty. The error paths above
                    // keep the inputs, so the user can correct them.
                    this.activity.numberInput.setText("");
                    this.activity.amountInput.setText("");
                    break;

                }
            case 3:
                ArrayList submitSessions = this.activity.sessionList;
                ArrayList submitAmounts = this.activity.amountList;
                ArrayList submitNumbers = this.activity.numberList;
                // With no bets, submit does nothing.
                if (submitNumbers.size() <= 0) {

                } else if (DialogHelper.hasEnoughWallet(this.activity, this.activity.totalAmount)) {
                    this.activity.numbersJoined = "";
                    this.activity.sessionsJoined = "";
                    // Numbers and sessions are joined with commas onto the activity for the later
                    // submit step. For example, "12" and "34" become "12,34".
                    this.activity.numbersJoined = TextUtils.join(",", submitNumbers);
                    TextUtils.join(",", submitAmounts);
                    this.activity.sessionsJoined = TextUtils.join(",", submitSessions);
                    android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this.activity);
                    View dialogView = LayoutInflater.from(this.activity).inflate(R.layout.bet_confirm, (ViewGroup) null);
                    builder.setView(dialogView);
                    builder.setCancelable(true);
                    final android.app.AlertDialog dialog = builder.create();
                    TextView titleView = dialogView.findViewById(R.id.title);
                    RecyclerView recyclerView = dialogView.findViewById(R.id.recycler);
                    TextView totalBidView = dialogView.findViewById(R.id.total_bid);
                    TextView totalAmountView = dialogView.findViewById(R.id.total_amount);
                    View cancel = dialogView.findViewById(R.id.cancel);
                    View submit = dialogView.findViewById(R.id.submit);
                    TextView beforeView = dialogView.findViewById(R.id.before_deduction);
                    TextView afterView = dialogView.findViewById(R.id.after_deduction);
                    Date time = Calendar.getInstance().getTime();
                    // The title pairs the market name with today's date in dd-MMM-yyyy form, using
                    // the device locale.
                    String date = new SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault()).format(time);
                    titleView.setText(this.activity.marketName + " - " + date);
                    totalBidView.setText("" + submitNumbers.size());
                    totalAmountView.setText("" + this.activity.totalAmount);
                    // The balances before and after deduction both come from DialogHelper, using
                    // the same totalAmount that was checked above.
                    beforeView.setText(DialogHelper.getWallet(this.activity));
                    afterView.setText(DialogHelper.getBalanceAfter(this.activity, this.activity.totalAmount));
                    ColumnListAdapter listAdapter = new ColumnListAdapter(submitNumbers, submitAmounts, submitSessions, 1);
                    recyclerView.setLayoutManager(new LinearLayoutManager(this.activity));
                    recyclerView.setAdapter(listAdapter);
                    // Submit passes the activity, the value 19 and this dialog to ConfirmClick.
                    // Cancel only dismisses.
                    submit.setOnClickListener(new ConfirmClick(this.activity, 19, dialog));
                    cancel.setOnClickListener(new DismissDialogListener(dialog, 15));
                    // A transparent window background lets the inflated layout's own shape show
                    // instead of the default dialog frame.
                    dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    dialog.show();
                    break;
                } else {
                    android.app.AlertDialog.Builder errorBuilder = new android.app.AlertDialog.Builder(this.activity);
                    View errorView = LayoutInflater.from(this.activity).inflate(R.layout.msg_dialog_error, (ViewGroup) null);
                    TextView closeView = errorView.findViewById(R.id.close);
                    TextView messageView = errorView.findViewById(R.id.msg);
                    final android.app.AlertDialog errorDialog = androidx.fragment.app.UiHelper.buildDialog(errorBuilder, errorView, false);
                    // The error dialog closes only through its close view, which dismisses it.
                    closeView.setOnClickListener(new DismissDialogListener(errorDialog, 16));
                    errorDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    errorDialog.show();
                    break;
                }
                break;
            default:
                this.activity.finish();
                break;
        }


    }
}
