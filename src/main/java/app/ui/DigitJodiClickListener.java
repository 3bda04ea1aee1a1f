/*
 * Handles clicks on the digit-based jodi betting screen, with the action code given at
 * construction choosing the branch. Code 0 picks the open session and code 1 the close session,
 * code 2 adds bets for the typed digits, and any other code submits. Every branch reads and writes
 * the screen's fields directly. Its numbers, amounts and sessions lists are parallel, so one index
 * is one bet, and each add appends to all three. After the lists change, the bet list adapter is
 * rebuilt and totalAmount is summed again from the amount strings. Submitting needs at least one
 * bet and a passing wallet check, and then shows a confirmation dialog whose submit button is
 * handled by ConfirmClick.
 */
package app.ui;

import android.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.handlers.BetListAdapter;

import com.sara777.androidmatkaa.digit_based_jodi;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import newps.classic.R;

public final class DigitJodiClickListener
        implements View.OnClickListener {
    /**
     * Chooses the case in onClick. It is fixed for the life of the listener, so each button gets
     * its own instance.
     */
    public final int action;
    /**
     * The screen whose lists, inputs and views every branch reads and changes.
     */
    public final digit_based_jodi activity;

    public DigitJodiClickListener(digit_based_jodi screen, int action) {
        this.action = action;
        this.activity = screen;
    }

    @Override
    public final void onClick(View view) {
        // Codes 0, 1 and 2 have their own cases; any other value, including a negative one, falls
        // to default and runs the submit flow.
        switch (this.action) {
            default:
                digit_based_jodi submitScreen = this.activity;
                ArrayList<String> submitSessions = submitScreen.sessions;
                ArrayList<String> submitAmounts = submitScreen.amounts;
                ArrayList<String> submitNumbers = submitScreen.numbers;
                // With no bets the click does nothing: neither the confirmation dialog nor the
                // error dialog is shown.
                if (submitNumbers.size() > 0) {
                    // The wallet check uses the current totalAmount, which the open and add
                    // branches recompute from the amount list whenever they change it.
                    if (DialogHelper.hasEnoughWallet(submitScreen, submitScreen.totalAmount)) {
                        // betNumbers and betSessions are rebuilt as comma-joined strings and left
                        // on the screen for the confirm step; for example, numbers 12 and 13 give
                        // "12,13".
                        submitScreen.betNumbers = "";
                        submitScreen.betSessions = "";
                        submitScreen.betNumbers = TextUtils.join(",", submitNumbers);
                        TextUtils.join(",", submitAmounts);
                        submitScreen.betSessions = TextUtils.join(",", submitSessions);
                        AlertDialog.Builder builder = new AlertDialog.Builder(submitScreen);
                        // The layout is inflated with no parent because the builder sets it as the
                        // dialog's content view.
                        View dialogView = LayoutInflater.from(submitScreen).inflate(R.layout.bet_confirm, null);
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
                        // The title joins the market name with today's date, written as day, short
                        // month name and four-digit year in the device's default locale.
                        String date = new SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault()).format(Calendar.getInstance().getTime());
                        titleText.setText(submitScreen.marketName + " - " + date);
                        // The bid count is the size of numbers, so a jodi added twice counts as
                        // two bids.
                        totalBidText.setText("" + submitNumbers.size());
                        totalAmountText.setText("" + submitScreen.totalAmount);
                        // The before and after figures come from DialogHelper using the same
                        // totalAmount that passed the wallet check.
                        beforeDeductionText.setText(DialogHelper.getWallet(submitScreen));
                        afterDeductionText.setText(DialogHelper.getBalanceAfter(submitScreen, submitScreen.totalAmount));
                        recyclerView.setLayoutManager(new LinearLayoutManager(submitScreen));
                        // The review list gets the three parallel lists in the same order the
                        // screen holds them.
                        recyclerView.setAdapter(new ColumnListAdapter(submitNumbers, submitAmounts, submitSessions, 1));
                        // Submit passes the screen and this dialog to ConfirmClick along with its
                        // action code.
                        submitButton.setOnClickListener(new ConfirmClick(submitScreen, 15, dialog));
                        cancelButton.setOnClickListener(new DialogDismissListener(dialog, 11));
                        // A transparent window background lets the inflated layout's own shape
                        // show instead of the default dialog frame.
                        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                        dialog.show();
                        return;
                    }
                    // Reached when bets exist but the wallet check fails: an error dialog with a
                    // close button is shown and the lists are left unchanged.
                    AlertDialog.Builder errorBuilder = new AlertDialog.Builder(submitScreen);
                    View errorView = LayoutInflater.from(submitScreen).inflate(R.layout.msg_dialog_error, null);
                    TextView closeButton = (TextView) errorView.findViewById(R.id.close);
                    TextView msgText = (TextView) errorView.findViewById(R.id.msg);
                    AlertDialog errorDialog = androidx.fragment.app.UiHelper.buildDialog(errorBuilder, errorView, false);
                    closeButton.setOnClickListener(new DialogDismissListener(errorDialog, 12));
                    errorDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    errorDialog.show();
                    return;
                }
                return;
            // Selecting close only sets selectedSession to 1 and swaps the button styles. Bets
            // already in the lists keep the session they were added with.
            case 1:
                digit_based_jodi closeScreen = this.activity;
                closeScreen.selectedSession = 1;
                closeScreen.closeSessionButton.setTextColor(closeScreen.getResources().getColor(R.color.accent));
                closeScreen.closeSessionButton.setBackground(closeScreen.getResources().getDrawable(R.drawable.login_button_round));
                closeScreen.openSessionButton.setTextColor(closeScreen.getResources().getColor(R.color.md_white_1000));
                closeScreen.openSessionButton.setBackground(closeScreen.getResources().getDrawable(R.drawable.button_gray_round));
                return;
            case 0:
                digit_based_jodi openScreen = this.activity;
                ArrayList<String> openSessions = openScreen.sessions;
                ArrayList<String> openAmounts = openScreen.amounts;
                ArrayList<String> openNumbers = openScreen.numbers;
                // selectedSession 0 is the value the add branch reads to tag new bets "OPEN".
                openScreen.selectedSession = 0;
                openScreen.openSessionButton.setTextColor(openScreen.getResources().getColor(R.color.accent));
                openScreen.openSessionButton.setBackground(openScreen.getResources().getDrawable(R.drawable.login_button_round));
                openScreen.closeSessionButton.setTextColor(openScreen.getResources().getColor(R.color.md_white_1000));
                openScreen.closeSessionButton.setBackground(openScreen.getResources().getDrawable(R.drawable.button_gray_round));
                // When openStatus is not "1", every pending bet is dropped and the list, bid count
                // and total are redrawn empty. When it is "1", the bets are kept and only the
                // styling changes.
                if (!openScreen.openStatus.equals("1")) {
                    openNumbers.clear();
                    openAmounts.clear();
                    openSessions.clear();
                    // A new adapter over the emptied lists is set on betList and refreshed, so the
                    // rows on screen disappear.
                    BetListAdapter betListAdapter = new BetListAdapter(openNumbers, openAmounts, openSessions, openScreen);
                    androidx.fragment.app.UiHelper.setupList(1, openScreen.betList);
                    openScreen.betList.setAdapter(betListAdapter);
                    betListAdapter.notifyDataSetChanged();
                    // The lists were just cleared, so this always hides the totals bar here.
                    if (openNumbers.size() > 0) {
                        openScreen.totalLayout.setVisibility(View.VISIBLE);
                    } else {
                        openScreen.totalLayout.setVisibility(View.GONE);
                    }
                    TextView bidsText = openScreen.totalBidsText;
                    androidx.fragment.app.UiHelper.joinInto(openNumbers, new StringBuilder(), "", bidsText);
                    openScreen.totalAmount = 0;
                    // The sum starts at 0 and adds each amount parsed as an int. With the lists
                    // empty it stays 0.
                    for (int i = 0; i < openAmounts.size(); i++) {
                        openScreen.totalAmount = Integer.parseInt(openAmounts.get(i)) + openScreen.totalAmount;
                    }
                    TextView amountText = openScreen.totalAmountText;
                    androidx.fragment.app.UiHelper.setTotal(new StringBuilder(), openScreen.totalAmount, "", amountText);
                    return;
                }
                return;
            case 2:
                digit_based_jodi addScreen = this.activity;
                ArrayList<String> addSessions = addScreen.sessions;
                ArrayList<String> addAmounts = addScreen.amounts;
                ArrayList<String> addNumbers = addScreen.numbers;
                // The add is refused only when both digit fields are empty; one filled field is
                // enough.
                if (androidx.fragment.app.UiHelper.isEmpty(addScreen.firstDigitInput) && androidx.fragment.app.UiHelper.isEmpty(addScreen.secondDigitInput)) {
                    addScreen.firstDigitInput.setError("Enter valid number");
                    return;
                }
                // The amount must be present and from minBid to maxBid. Otherwise the amount
                // error at the end is shown and nothing is added.
                if (!androidx.fragment.app.UiHelper.isEmpty(addScreen.amountInput) && androidx.fragment.app.UiHelper.parseNumber(addScreen.amountInput) >= DialogHelper.minBid && androidx.fragment.app.UiHelper.parseNumber(addScreen.amountInput) <= DialogHelper.maxBid) {
                    // Every entry of jodiList is tested against the first digit field and, only if
                    // that fails, against the second. So a jodi is added at most once per click:
                    // with first digit 3 and second digit 5, "35" matches the first test and is
                    // not added again, while "45" is added by the second test.
                    for (int i = 0; i < addScreen.jodiList.size(); i++) {
                        // The entry's first character, as a one-character string, is compared with
                        // the whole text of the first field, so a field holding more than one
                        // character never matches.
                        if (!androidx.fragment.app.UiHelper.isEmpty(addScreen.firstDigitInput) && String.valueOf(addScreen.jodiList.get(i).charAt(0)).equals(addScreen.firstDigitInput.getText().toString())) {
                            addNumbers.add(addScreen.jodiList.get(i));
                            androidx.fragment.app.UiHelper.addAmount(addScreen.amountInput, addAmounts);
                            // The session entry is chosen per bet: "" for the jodi game type,
                            // otherwise "OPEN" when selectedSession is 0 and "CLOSE" for any other
                            // value.
                            if (addScreen.gameType.equals("jodi")) {
                                addSessions.add("");
                            } else if (addScreen.selectedSession == 0) {
                                addSessions.add("OPEN");
                            } else {
                                addSessions.add("CLOSE");
                            }
                            // The adapter and totals are rebuilt from the full lists after each
                            // match, so the last rebuild in the loop reflects every bet added in
                            // this click.
                            BetListAdapter betListAdapter = new BetListAdapter(addNumbers, addAmounts, addSessions, addScreen);
                            androidx.fragment.app.UiHelper.setupList(1, addScreen.betList);
                            addScreen.betList.setAdapter(betListAdapter);
                            if (addNumbers.size() > 0) {
                                addScreen.totalLayout.setVisibility(View.VISIBLE);
                            } else {
                                addScreen.totalLayout.setVisibility(View.GONE);
                            }
                            TextView bidsText = addScreen.totalBidsText;
                            androidx.fragment.app.UiHelper.joinInto(addNumbers, new StringBuilder(), "", bidsText);
                            addScreen.totalAmount = 0;
                            // totalAmount is recomputed from zero over all amounts. For example,
                            // amounts "10", "20" and "50" give 80. An amount that is not an
                            // integer string makes parseInt throw NumberFormatException.
                            for (int j = 0; j < addAmounts.size(); j++) {
                                addScreen.totalAmount = Integer.parseInt(addAmounts.get(j)) + addScreen.totalAmount;
                            }
                            TextView amountText = addScreen.totalAmountText;
                            androidx.fragment.app.UiHelper.setTotal(new StringBuilder(), addScreen.totalAmount, "", amountText);
                        } else if (!androidx.fragment.app.UiHelper.isEmpty(addScreen.secondDigitInput) && String.valueOf(addScreen.jodiList.get(i).charAt(1)).equals(addScreen.secondDigitInput.getText().toString())) {
                            addNumbers.add(addScreen.jodiList.get(i));
                            androidx.fragment.app.UiHelper.addAmount(addScreen.amountInput, addAmounts);
                            // The session tag follows the same rule as in the first-digit branch,
                            // so bets added through either field are tagged alike.
                            if (addScreen.gameType.equals("jodi")) {
                                addSessions.add("");
                            } else if (addScreen.selectedSession == 0) {
                                addSessions.add("OPEN");
                            } else {
                                addSessions.add("CLOSE");
                            }
                            BetListAdapter betListAdapter = new BetListAdapter(addNumbers, addAmounts, addSessions, addScreen);
                            androidx.fragment.app.UiHelper.setupList(1, addScreen.betList);
                            addScreen.betList.setAdapter(betListAdapter);
                            if (addNumbers.size() > 0) {
                                addScreen.totalLayout.setVisibility(View.VISIBLE);
                            } else {
                                addScreen.totalLayout.setVisibility(View.GONE);
                            }
                            TextView bidsText = addScreen.totalBidsText;
                            androidx.fragment.app.UiHelper.joinInto(addNumbers, new StringBuilder(), "", bidsText);
                            addScreen.totalAmount = 0;
                            for (int j = 0; j < addAmounts.size(); j++) {
                                addScreen.totalAmount = Integer.parseInt(addAmounts.get(j)) + addScreen.totalAmount;
                            }
                            TextView amountText = addScreen.totalAmountText;
                            androidx.fragment.app.UiHelper.setTotal(new StringBuilder(), addScreen.totalAmount, "", amountText);
                        }
                    }
                    // Once the amount is valid, all three fields are cleared and focus returns to
                    // the first digit, even when no jodi matched and nothing was added.
                    addScreen.firstDigitInput.setText("");
                    addScreen.secondDigitInput.setText("");
                    addScreen.amountInput.setText("");
                    addScreen.firstDigitInput.requestFocus();
                    return;
                }
                // The message states the inclusive range; with minBid 10 and maxBid 1000 it reads
                // "Enter amount between 10 - 1000".
                addScreen.amountInput.setError("Enter amount between " + DialogHelper.minBid + " - " + DialogHelper.maxBid);
                return;
        }
    }
}
