/*
 * Handles taps on the bet-entry screen, picking the action by the mode it was built with: 0 adds
 * one bet, 1 opens the confirm dialog for submitting, 2 shows the session picker, 3 selects the
 * open session, and any other value selects the close session. All bet state lives on the AllinOne
 * screen: three parallel lists of numbers, amounts and session labels, plus session (0 open, 1
 * close) and totalAmount. Adding reads session to label each bet, and submitting reads the lists
 * and totalAmount that adding keeps current, so mode 1 does nothing until bets have been added.
 */
package app.ui;

import android.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.UiHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sara777.androidmatkaa.AllinOne;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import app.handlers.BetListAdapter;

import newps.classic.R;

/**
 * One instance is made per control, and its mode field chooses the branch in onClick and never
 * changes.
 */
public final class AllinOneClickHandler implements View.OnClickListener {
    public final int mode;
    public final AllinOne activity;

    public AllinOneClickHandler(AllinOne activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        final AllinOne screen = this.activity;
        // The nested tests handle mode 0 last, and any value other than 0 to 3, including a
        // negative one, ends in the close-session branch.
        if (this.mode != 0) {
            if (mode != 1) {
                if (mode != 2) {
                    if (mode != 3) {
                        // Close session selected
                        screen.session = 1;
                        // Close gets the accent color and the round button drawable while Open is
                        // greyed, so the pair shows which session is set.
                        screen.closeButton.setTextColor(screen.getResources().getColor(R.color.accent));
                        screen.closeButton.setBackground(screen.getResources().getDrawable(R.drawable.login_button_round));
                        screen.openButton.setTextColor(screen.getResources().getColor(R.color.md_white_1000));
                        screen.openButton.setBackground(screen.getResources().getDrawable(R.drawable.button_gray_round));
                    } else {
                        // Open session selected
                        ArrayList sessions = screen.sessionList;
                        ArrayList amounts = screen.amountList;
                        ArrayList numbers = screen.numberList;
                        // Session 0 makes later adds label their bets OPEN, as seen in the mode 0
                        // branch.
                        screen.session = 0;
                        screen.openButton.setTextColor(screen.getResources().getColor(R.color.accent));
                        screen.openButton.setBackground(screen.getResources().getDrawable(R.drawable.login_button_round));
                        screen.closeButton.setTextColor(screen.getResources().getColor(R.color.md_white_1000));
                        screen.closeButton.setBackground(screen.getResources().getDrawable(R.drawable.button_gray_round));
                        // When the open session is not available (openAvailable is not exactly
                        // "1"), choosing Open wipes every bet entered so far. The three lists are
                        // cleared together so they stay index-aligned, and a fresh adapter is
                        // attached so the list shows the empty state.
                        if (!screen.openAvailable.equals("1")) {
                            numbers.clear();
                            amounts.clear();
                            sessions.clear();
                            BetListAdapter adapter = new BetListAdapter(numbers, amounts, sessions, screen);
                            UiHelper.setupList(1, screen.betRecycler);
                            screen.betRecycler.setAdapter(adapter);
                            adapter.notifyDataSetChanged();
                        }
                    }
                } else {
                    // Builds the session picker from the select_session layout and shows only the
                    // options that apply to this game.
                    AlertDialog.Builder builder = new AlertDialog.Builder(screen);
                    View sessionView = LayoutInflater.from(screen).inflate(R.layout.select_session, null);
                    RelativeLayout openOption = (RelativeLayout) sessionView.findViewById(R.id.open);
                    RelativeLayout closeOption = (RelativeLayout) sessionView.findViewById(R.id.close_session);
                    ImageView img = (ImageView) sessionView.findViewById(R.id.close);
                    // The Open row appears only when openAvailable is exactly "1"; any other value
                    // hides it.
                    if (!screen.openAvailable.equals("1")) {
                        openOption.setVisibility(View.GONE);
                    } else {
                        openOption.setVisibility(View.VISIBLE);
                    }
                    // Close is offered only for non-jodi games started without a "timing" extra.
                    // If open is also unavailable, the dialog can show neither option.
                    if (!screen.gameType.equals("jodi") && !screen.getIntent().hasExtra("timing")) {
                        closeOption.setVisibility(View.VISIBLE);
                    } else {
                        closeOption.setVisibility(View.GONE);
                    }
                    final AlertDialog sessionDialog = UiHelper.buildDialog(builder, sessionView, true);
                    // A transparent window background lets the layout's own shape show in place of
                    // the default dialog frame.
                    sessionDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    sessionDialog.show();
                    // Modes 0 and 1 of OpenCloseToggleListener match the session values used on
                    // the screen (0 open, 1 close), and each also gets the dialog.
                    openOption.setOnClickListener(new OpenCloseToggleListener(screen, sessionDialog, 0));
                    closeOption.setOnClickListener(new OpenCloseToggleListener(screen, sessionDialog, 1));
                    img.setOnClickListener(new DismissDialogListener(sessionDialog, 2));
                }
            } else {
                ArrayList sessions = screen.sessionList;
                ArrayList amounts = screen.amountList;
                ArrayList numbers = screen.numberList;
                // With an empty bet list, nothing is checked, shown or submitted.
                if ((numbers.size()) <= 0) {
                    return;
                }
                // The wallet check uses totalAmount as kept by the add branch. If the balance is
                // short, an error dialog is shown and the confirm step is skipped.
                if (!DialogHelper.hasEnoughWallet(screen, screen.totalAmount)) {
                    AlertDialog.Builder errorBuilder = new AlertDialog.Builder(screen);
                    View errorView = LayoutInflater.from(screen).inflate(R.layout.msg_dialog_error, null);
                    TextView closeText = errorView.findViewById(R.id.close);
                    TextView msgText = errorView.findViewById(R.id.msg);
                    AlertDialog errorDialog = UiHelper.buildDialog(errorBuilder, errorView, false);
                    closeText.setOnClickListener(new DismissDialogListener(errorDialog, 1));
                    errorDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    errorDialog.show();
                    return;
                }
                // The CSV strings are stored on the screen for use after confirmation. For
                // example, numbers ["12","45"] and sessions ["OPEN","CLOSE"] give "12,45" and
                // "OPEN,CLOSE".
                screen.numbersCsv = "";
                screen.sessionsCsv = "";
                screen.numbersCsv = TextUtils.join(",", numbers);
                TextUtils.join(",", amounts);
                screen.sessionsCsv = TextUtils.join(",", sessions);
                AlertDialog.Builder confirmBuilder = new AlertDialog.Builder(screen);
                View confirmView = LayoutInflater.from(screen).inflate(R.layout.bet_confirm, null);
                TextView title = confirmView.findViewById(R.id.title);
                RecyclerView recyclerView = confirmView.findViewById(R.id.recycler);
                TextView total_bid = confirmView.findViewById(R.id.total_bid);
                TextView total_amount = confirmView.findViewById(R.id.total_amount);
                TextView cancel = confirmView.findViewById(R.id.cancel);
                TextView submit = confirmView.findViewById(R.id.submit);
                TextView before_deduction = confirmView.findViewById(R.id.before_deduction);
                TextView after_deduction = confirmView.findViewById(R.id.after_deduction);
                confirmBuilder.setView(confirmView);
                confirmBuilder.setCancelable(true);
                // The title pairs the market name with today's date in a day-month-year pattern in
                // the device locale.
                Date currentTime = Calendar.getInstance().getTime();
                String today = new SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault()).format(currentTime);
                title.setText(screen.marketName + " - " + today);
                // The bid count is the list size and the total is totalAmount. The before and
                // after deduction figures come from DialogHelper using the same total.
                total_bid.setText("" + numbers.size());
                total_amount.setText("" + screen.totalAmount);
                before_deduction.setText(DialogHelper.getWallet(screen));
                after_deduction.setText(DialogHelper.getBalanceAfter(screen, screen.totalAmount));
                // The summary list shows the same three lists through ColumnListAdapter in mode 1.
                ColumnListAdapter summaryAdapter = new ColumnListAdapter(numbers, amounts, sessions, 1);
                recyclerView.setLayoutManager(new LinearLayoutManager(screen));
                recyclerView.setAdapter(summaryAdapter);
                AlertDialog confirm = confirmBuilder.create();
                // Submit goes through ConfirmClick with mode 1 and this dialog; Cancel only
                // dismisses it.
                submit.setOnClickListener(new ConfirmClick(screen, 1, confirm));
                cancel.setOnClickListener(new DismissDialogListener(confirm, 0));
                confirm.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                confirm.show();
            }
        } else {
            // Adds the entered number and amount to the bet list
            ArrayList sessions = screen.sessionList;
            ArrayList amounts = screen.amountList;
            ArrayList numbers = screen.numberList;
            // The number must appear in screen.validNumbers as the exact typed text. For example,
            // "5" fails if the list holds "05".
            if (UiHelper.isEmpty(screen.numberInput)
                    || !screen.validNumbers.contains(screen.numberInput.getText().toString())) {
                screen.numberInput.setError("Enter valid number");
                return;
            }
            // The amount must lie in the inclusive range minBidAmount to maxBidAmount. For
            // example, with bounds 10 and 10000, the values 9 and 10001 fail while 10 and 10000
            // pass.
            if (UiHelper.isEmpty(screen.amountInput) || UiHelper.parseNumber(screen.amountInput) < DialogHelper.minBidAmount || UiHelper.parseNumber(screen.amountInput) > DialogHelper.maxBidAmount) {
                screen.amountInput.setError("Enter amount between " + DialogHelper.minBidAmount + " - " + DialogHelper.maxBidAmount);
                return;
            }
            // Each add appends one entry to every list, so index i of numbers, amounts and
            // sessions always describes the same bet.
            UiHelper.addAmount(screen.numberInput, numbers);
            UiHelper.addAmount(screen.amountInput, amounts);
            // Jodi bets carry an empty session label, and other games take OPEN or CLOSE from the
            // current session.
            if (screen.gameType.equals("jodi")) {
                sessions.add("");
            } else if (screen.session == 0) {
                sessions.add("OPEN");
            } else {
                sessions.add("CLOSE");
            }
            // A new adapter is built and set on every add, so the list view picks up the grown
            // lists.
            BetListAdapter adapter = new BetListAdapter(numbers, amounts, sessions, screen);
            UiHelper.setupList(1, screen.betRecycler);
            screen.betRecycler.setAdapter(adapter);
            // Shows the bottom bar that holds the bid count and total whenever bets exist.
            if ((numbers.size()) > 0) {
                screen.bottomBar.setVisibility(View.VISIBLE);
            } else {
                screen.bottomBar.setVisibility(View.GONE);
            }
            UiHelper.joinInto(numbers, new StringBuilder(), "", screen.totalBidsText);
            // The total is rebuilt from zero by parsing each stored amount string with
            // Integer.parseInt, so every stored amount must be integer text. For example, "10",
            // "25" and "5" give 40.
            screen.totalAmount = 0;
            for (int i = 0; i < amounts.size(); i++) {
                screen.totalAmount += Integer.parseInt((String) amounts.get(i));
            }
            UiHelper.setTotal(new StringBuilder(), screen.totalAmount, "", screen.totalAmountText);
            // Clearing both inputs readies the form for the next bet.
            screen.numberInput.setText("");
            screen.amountInput.setText("");
        }
    }
}
