/*
 * One click listener for the single-panna bulk betting screen, with the type given at construction
 * choosing the action. Type 0 opens the session picker, types 1–9 and 14 enter a digit, and types
 * 10 and 11 select the open or close session. Type 12 validates the typed number and amount and
 * appends a bid, type 13 checks the wallet and shows a confirmation, and any other type finishes
 * the activity. Bids live in the activity's numbers, amounts and sessions lists, which case 12
 * appends to together so that one index describes one bid.
 */
package app.ui;

import android.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.UiHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sara777.androidmatkaa.single_panna_bulk;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import app.handlers.BetListAdapter;
import newps.classic.R;

public final class SinglePannaClickListener implements View.OnClickListener {
    public final int type;
    public final single_panna_bulk activity;

    public SinglePannaClickListener(single_panna_bulk activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                single_panna_bulk activity = this.activity;
                // The session picker is rebuilt from the select_session layout on every press.
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                View sessionView = LayoutInflater.from(activity).inflate(R.layout.select_session, (ViewGroup) null);
                AlertDialog dialog = UiHelper.buildDialog(builder, sessionView, true);
                RelativeLayout open = (RelativeLayout) sessionView.findViewById(R.id.open);
                RelativeLayout closeSession = (RelativeLayout) sessionView.findViewById(R.id.close_session);
                ImageView close = (ImageView) sessionView.findViewById(R.id.close);
                // The open option is shown only when openStatus is exactly "1".
                if (activity.openStatus.equals("1")) {
                    open.setVisibility(View.VISIBLE);
                } else {
                    open.setVisibility(View.GONE);
                }
                // The close option is hidden for jodi games and whenever the launching intent
                // carries a timing extra.
                if (!activity.gameType.equals("jodi") && !activity.getIntent().hasExtra("timing")) {
                    closeSession.setVisibility(View.VISIBLE);
                } else {
                    closeSession.setVisibility(View.GONE);
                }
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                dialog.show();
                // Each option gets the dialog and its own type, 0 for open and 1 for close. The
                // close icon gets a dismiss listener with type 23.
                open.setOnClickListener(new DialogOptionClick(activity, dialog, 0));
                closeSession.setOnClickListener(new DialogOptionClick(activity, dialog, 1));
                close.setOnClickListener(new DismissDialogListener(dialog, 23));
                return;
            }
            case 1: {
                single_panna_bulk activity = this.activity;
                // Each digit key passes its digit as a one-character string. The 0 key is case 14,
                // not case 0.
                activity.selectDigit("1");
                return;
            }
            case 2: {
                single_panna_bulk activity = this.activity;
                activity.selectDigit("2");
                return;
            }
            case 3: {
                single_panna_bulk activity = this.activity;
                activity.selectDigit("3");
                return;
            }
            case 4: {
                single_panna_bulk activity = this.activity;
                activity.selectDigit("4");
                return;
            }
            case 5: {
                single_panna_bulk activity = this.activity;
                activity.selectDigit("5");
                return;
            }
            case 6: {
                single_panna_bulk activity = this.activity;
                activity.selectDigit("6");
                return;
            }
            case 7: {
                single_panna_bulk activity = this.activity;
                activity.selectDigit("7");
                return;
            }
            case 8: {
                single_panna_bulk activity = this.activity;
                activity.selectDigit("8");
                return;
            }
            case 9: {
                single_panna_bulk activity = this.activity;
                activity.selectDigit("9");
                return;
            }
            // Selects the open session (sessionType 0) and swaps the button styles so open
            // looks active and close looks gray.
            case 10: {
                single_panna_bulk activity = this.activity;
                ArrayList sessions = activity.sessions;
                ArrayList amounts = activity.amounts;
                ArrayList numbers = activity.numbers;
                // Setting sessionType to 0 means bids added afterwards in case 12 are labeled
                // OPEN, unless the game is jodi.
                activity.sessionType = 0;
                activity.openButton.setTextColor(activity.getResources().getColor(R.color.accent));
                activity.openButton.setBackground(activity.getResources().getDrawable(R.drawable.login_button_round));
                activity.closeButton.setTextColor(activity.getResources().getColor(R.color.md_white_1000));
                activity.closeButton.setBackground(activity.getResources().getDrawable(R.drawable.button_gray_round));
                // Choosing open clears every pending bid only when openStatus is something other
                // than "1". Otherwise only the button styles change.
                if (!activity.openStatus.equals("1")) {
                    numbers.clear();
                    amounts.clear();
                    sessions.clear();
                    BetListAdapter betListAdapter = new BetListAdapter(numbers, amounts, sessions, activity);
                    UiHelper.setupList(1, activity.recyclerView);
                    activity.recyclerView.setAdapter(betListAdapter);
                    // The lists were just cleared, so numbers.size() is 0 here and the else branch
                    // hides the bids panel.
                    if (numbers.size() > 0) {
                        activity.bidsLayout.setVisibility(View.VISIBLE);
                    } else {
                        activity.bidsLayout.setVisibility(View.GONE);
                    }
                    // totalBids is refilled from the numbers list through UiHelper.joinInto, the
                    // same step that runs after each add.
                    UiHelper.joinInto(numbers, new StringBuilder(), "", activity.totalBids);
                    return;
                }
                return;
            }
            // Selects the close session (sessionType 1). Unlike type 10, it leaves pending
            // bids untouched.
            case 11: {
                single_panna_bulk activity = this.activity;
                // From here on, non-jodi bids added in case 12 are labeled CLOSE.
                activity.sessionType = 1;
                activity.closeButton.setTextColor(activity.getResources().getColor(R.color.accent));
                activity.closeButton.setBackground(activity.getResources().getDrawable(R.drawable.login_button_round));
                activity.openButton.setTextColor(activity.getResources().getColor(R.color.md_white_1000));
                activity.openButton.setBackground(activity.getResources().getDrawable(R.drawable.button_gray_round));
                return;
            }
            case 12: {
                single_panna_bulk activity = this.activity;
                ArrayList sessions = activity.sessions;
                ArrayList amounts = activity.amounts;
                ArrayList numbers = activity.numbers;
                // The number must be non-empty and exactly match an entry in validNumbers.
                // Otherwise the number field gets an error and no bid is added.
                if (!activity.numberInput.getText().toString().isEmpty() && activity.validNumbers.contains(activity.numberInput.getText().toString())) {
                    // The amount must be non-empty, and UiHelper.parseNumber must give at least
                    // DialogHelper.minBidAmount and at most maxBidAmount. Otherwise nothing is added
                    // and the amount field shows the error below.
                    if (!UiHelper.isEmpty(activity.amountInput) && UiHelper.parseNumber(activity.amountInput) >= DialogHelper.minBidAmount && UiHelper.parseNumber(activity.amountInput) <= DialogHelper.maxBidAmount) {
                        // The number, the amount and the session label are appended in one step,
                        // which keeps the three lists the same length.
                        numbers.add(activity.numberInput.getText().toString());
                        UiHelper.addAmount(activity.amountInput, amounts);
                        // Jodi bids carry an empty session, and other games record OPEN or CLOSE
                        // from sessionType when the bid is added. Switching the session later
                        // does not relabel earlier bids.
                        if (activity.gameType.equals("jodi")) {
                            sessions.add("");
                        } else if (activity.sessionType == 0) {
                            sessions.add("OPEN");
                        } else {
                            sessions.add("CLOSE");
                        }
                        // A fresh adapter is built over the lists on every add instead of updating
                        // the current one.
                        BetListAdapter updatedBidsAdapter = new BetListAdapter(numbers, amounts, sessions, activity);
                        UiHelper.setupList(1, activity.recyclerView);
                        activity.recyclerView.setAdapter(updatedBidsAdapter);
                        // A bid was just appended, so the size is at least 1 and the bids panel is
                        // shown.
                        if (numbers.size() > 0) {
                            activity.bidsLayout.setVisibility(View.VISIBLE);
                        } else {
                            activity.bidsLayout.setVisibility(View.GONE);
                        }
                        UiHelper.joinInto(numbers, new StringBuilder(), "", activity.totalBids);
                        // The total is recomputed from all stored amounts rather than incremented.
                        // With amounts "50" and "120" it becomes 170. Each entry is parsed with
                        // Integer.parseInt.
                        activity.totalAmount = 0;
                        for (int i = 0; i < amounts.size(); i++) {
                            activity.totalAmount = Integer.parseInt((String) amounts.get(i)) + activity.totalAmount;
                        }
                        // The summed total is written into totalAmountText through
                        // UiHelper.setTotal.
                        UiHelper.setTotal(new StringBuilder(), activity.totalAmount, "", activity.totalAmountText);
                        // Both inputs are cleared only after a bid is stored, so a rejected entry
                        // stays on screen to be corrected.
                        activity.numberInput.setText("");
                        activity.amountInput.setText("");
                        return;
                    }
                    activity.amountInput.setError("Enter amount between " + DialogHelper.minBidAmount + " - " + DialogHelper.maxBidAmount);
                    return;
                }
                activity.numberInput.setError("Enter valid number");
                return;
            }
            case 13: {
                single_panna_bulk activity = this.activity;
                ArrayList sessions = activity.sessions;
                ArrayList amounts = activity.amounts;
                ArrayList numbers = activity.numbers;
                // With no bids, the submit press does nothing.
                if (numbers.size() <= 0) {
                    return;
                }
                // The wallet check uses the total last computed in case 12. When it fails, an
                // error dialog opens and no confirmation is shown.
                if (!DialogHelper.hasEnoughWallet(activity, activity.totalAmount)) {
                    AlertDialog.Builder errorBuilder = new AlertDialog.Builder(activity);
                    View errorView = LayoutInflater.from(activity).inflate(R.layout.msg_dialog_error, (ViewGroup) null);
                    TextView closeButton = (TextView) errorView.findViewById(R.id.close);
                    TextView message = (TextView) errorView.findViewById(R.id.msg);
                    AlertDialog errorDialog = UiHelper.buildDialog(errorBuilder, errorView, false);
                    // The error dialog's close text dismisses it through DismissDialogListener
                    // with type 25.
                    closeButton.setOnClickListener(new DismissDialogListener(errorDialog, 25));
                    errorDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    errorDialog.show();
                    return;
                }
                // The lists are flattened into comma-joined strings on the activity. For example,
                // numbers "128" and "137" become "128,137", and sessions OPEN and CLOSE become
                // "OPEN,CLOSE".
                activity.numbersJoined = "";
                activity.sessionsJoined = "";
                activity.numbersJoined = TextUtils.join(",", numbers);
                TextUtils.join(",", amounts);
                activity.sessionsJoined = TextUtils.join(",", sessions);
                AlertDialog.Builder confirmBuilder = new AlertDialog.Builder(activity);
                View confirmView = LayoutInflater.from(activity).inflate(R.layout.bet_confirm, (ViewGroup) null);
                confirmBuilder.setView(confirmView);
                // The dialog is cancelable, so the back key closes the confirmation without
                // submitting.
                confirmBuilder.setCancelable(true);
                AlertDialog confirmDialog = confirmBuilder.create();
                TextView titleText = (TextView) confirmView.findViewById(R.id.title);
                RecyclerView recyclerList = (RecyclerView) confirmView.findViewById(R.id.recycler);
                TextView totalBid = (TextView) confirmView.findViewById(R.id.total_bid);
                TextView totalAmountText = (TextView) confirmView.findViewById(R.id.total_amount);
                TextView cancel = (TextView) confirmView.findViewById(R.id.cancel);
                TextView submit = (TextView) confirmView.findViewById(R.id.submit);
                TextView walletText = (TextView) confirmView.findViewById(R.id.before_deduction);
                TextView balanceAfter = (TextView) confirmView.findViewById(R.id.after_deduction);
                // The title shows today's date as day, abbreviated month and year, formatted in
                // the device locale.
                String date = new SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault()).format(Calendar.getInstance().getTime());
                titleText.setText(activity.marketName + " - " + date);
                // The bid count is the size of numbers, and the amount shown is the total last
                // computed in case 12.
                totalBid.setText("" + numbers.size());
                totalAmountText.setText("" + activity.totalAmount);
                walletText.setText(DialogHelper.getWallet(activity));
                // The balances before and after deduction come from DialogHelper, with the after
                // value derived from totalAmount.
                balanceAfter.setText(DialogHelper.getBalanceAfter(activity, activity.totalAmount));
                // The confirmation shows the same three lists through ColumnListAdapter, with 1 as
                // its last argument.
                ColumnListAdapter adapter = new ColumnListAdapter(numbers, amounts, sessions, 1);
                recyclerList.setLayoutManager(new LinearLayoutManager(activity));
                recyclerList.setAdapter(adapter);
                // Submit is handed to ConfirmClick with type 22 and this dialog, while
                // cancel only dismisses.
                submit.setOnClickListener(new ConfirmClick(activity, 22, confirmDialog));
                cancel.setOnClickListener(new DismissDialogListener(confirmDialog, 24));
                confirmDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                confirmDialog.show();
                return;
            }
            case 14: {
                single_panna_bulk activity = this.activity;
                activity.selectDigit("0");
                return;
            }
            default: {
                // Any type not matched above closes the screen.
                this.activity.finish();
                return;
            }
        }
    }
}
