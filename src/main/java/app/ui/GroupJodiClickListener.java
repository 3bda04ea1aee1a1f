/*
 * Handles the clicks on the group jodi bet screen, with the action number picking the branch:
 * choosing the open or close session, adding the entered number's group as bets, submitting the
 * bets, opening the session picker, or finishing the screen. All branches read and write the
 * activity's state, chiefly the numbers, amounts and sessions lists, where index i in each list
 * describes one bet. After each change the bet list adapter is rebuilt, the submit bar is shown
 * only while bets exist, and totalAmount is recomputed by summing the amounts. Submission joins
 * the three lists into comma-separated strings and passes the confirm dialog to ConfirmClick.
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

import com.sara777.androidmatkaa.group_jodi;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;

import app.handlers.BetListAdapter;
import newps.classic.R;

/**
 * One instance is made per button, all sharing the same activity, so nothing carries over between
 * clicks except what is written back to the activity.
 */
public final class GroupJodiClickListener implements View.OnClickListener {
    /**
     * Branch selector: 0 open session, 1 close session, 2 add bets, 3 submit, 4 session picker;
     * any other value finishes the activity.
     */
    public final int action;
    /**
     * Holds all bet state and views that every branch reads and changes.
     */
    public final group_jodi activity;

    public GroupJodiClickListener(group_jodi activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int action = this.action;
        // Loop counter for the totals in cases 0 and 1, starting at zero.
        int index = 0;
        group_jodi activity = this.activity;
        switch (action) {
            case 0: {
                // Open session selected
                ArrayList<String> sessions = activity.sessions;
                ArrayList<String> amounts = activity.amounts;
                ArrayList<String> numbers = activity.numbers;
                // With selectedSession 0, bets added later in case 2 get the label OPEN; with 1
                // they get CLOSE.
                activity.selectedSession = 0;
                activity.openButton.setTextColor(activity.getResources().getColor(R.color.accent));
                activity.openButton.setBackground(activity.getResources().getDrawable(R.drawable.login_button_round));
                activity.closeButton.setTextColor(activity.getResources().getColor(R.color.md_white_1000));
                activity.closeButton.setBackground(activity.getResources().getDrawable(R.drawable.button_gray_round));
                // When openEnabled is "1" only the button styles change, and the bets, list and
                // totals stay as they were.
                if (activity.openEnabled.equals("1")) {
                    return;
                }
                // Otherwise all three lists are emptied together so their indices stay aligned,
                // and any bets already entered are dropped.
                numbers.clear();
                amounts.clear();
                sessions.clear();
                // A new adapter over the same lists replaces the old one so the emptied list is
                // redrawn.
                BetListAdapter betListAdapter = new BetListAdapter(numbers, amounts, sessions, activity);
                androidx.fragment.app.UiHelper.setupList(1, activity.betList);
                activity.betList.setAdapter(betListAdapter);
                betListAdapter.notifyDataSetChanged();
                // The lists were just cleared, so here this always hides the submit bar.
                if (numbers.size() > 0) {
                    activity.submitLayout.setVisibility(View.VISIBLE);
                } else {
                    activity.submitLayout.setVisibility(View.GONE);
                }
                androidx.fragment.app.UiHelper.joinInto(numbers, new StringBuilder(), "", activity.totalBidsText);
                // The total is recomputed from scratch rather than adjusted; with amounts empty
                // the loop leaves it at 0.
                activity.totalAmount = 0;
                while (index < amounts.size()) {
                    // Integer.parseInt throws NumberFormatException for any amount entry that is
                    // not a plain integer.
                    activity.totalAmount = Integer.parseInt(amounts.get(index)) + activity.totalAmount;
                    index++;
                }
                androidx.fragment.app.UiHelper.setTotal(new StringBuilder(), activity.totalAmount, "", activity.totalAmountText);
                return;
            }
            case 1: {
                // Close session selected
                ArrayList<String> amounts = activity.amounts;
                // Unlike the open branch this keeps the existing bets, and each one keeps the
                // session label it was given when added.
                activity.selectedSession = 1;
                activity.closeButton.setTextColor(activity.getResources().getColor(R.color.accent));
                activity.closeButton.setBackground(activity.getResources().getDrawable(R.drawable.login_button_round));
                activity.openButton.setTextColor(activity.getResources().getColor(R.color.md_white_1000));
                activity.openButton.setBackground(activity.getResources().getDrawable(R.drawable.button_gray_round));
                ArrayList<String> numbers = activity.numbers;
                if (numbers.size() > 0) {
                    activity.submitLayout.setVisibility(View.VISIBLE);
                } else {
                    activity.submitLayout.setVisibility(View.GONE);
                }
                androidx.fragment.app.UiHelper.joinInto(numbers, new StringBuilder(), "", activity.totalBidsText);
                // Sum of all amount entries, for example "10", "20" and "30" give 60.
                activity.totalAmount = 0;
                while (index < amounts.size()) {
                    activity.totalAmount = Integer.parseInt(amounts.get(index)) + activity.totalAmount;
                    index++;
                }
                androidx.fragment.app.UiHelper.setTotal(new StringBuilder(), activity.totalAmount, "", activity.totalAmountText);
                return;
            }
            case 2: {
                // Add the entered number (and its group) as bets
                ArrayList<ArrayList<String>> groups = activity.groupedNumbers;
                HashMap<String, ArrayList<String>> groupMap = activity.groupMap;
                ArrayList<String> sessions = activity.sessions;
                ArrayList<String> amounts = activity.amounts;
                ArrayList<String> numbers = activity.numbers;
                // The entered number must be one of validNumbers, and the amount must lie from
                // DialogHelper.minBidAmount to maxBidAmount. Either failure shows a field error and
                // adds nothing.
                if (androidx.fragment.app.UiHelper.isEmpty(activity.numberField) || !activity.validNumbers.contains(activity.numberField.getText().toString())) {
                    activity.numberField.setError("Enter valid number");
                    return;
                }
                if (androidx.fragment.app.UiHelper.isEmpty(activity.amountField) || androidx.fragment.app.UiHelper.parseNumber(activity.amountField) < DialogHelper.minBidAmount || androidx.fragment.app.UiHelper.parseNumber(activity.amountField) > DialogHelper.maxBidAmount) {
                    activity.amountField.setError("Enter amount between " + DialogHelper.minBidAmount + " - " + DialogHelper.maxBidAmount);
                    return;
                }
                // For panel_group and Two Digit Panel the entered number is looked up as a key in
                // groupMap. Other game types search the groupedNumbers lists instead.
                if (activity.gameType.equals("panel_group")) {
                    String number = activity.numberField.getText().toString();
                    // A number with no entry in groupMap adds nothing, but both fields are still
                    // cleared below.
                    if (groupMap.get(number) != null) {
                        int itemIndex = 0;
                        while (itemIndex < groupMap.get(number).size()) {
                            // Each member of the group becomes its own bet with the same entered
                            // amount, so a group of 4 at amount 10 adds 4 bets and raises the
                            // total by 40.
                            numbers.add(groupMap.get(number).get(itemIndex));
                            androidx.fragment.app.UiHelper.addAmount(activity.amountField, amounts);
                            if (activity.gameType.equals("jodi")) {
                                sessions.add("");
                            } else if (activity.selectedSession == 0) {
                                sessions.add("OPEN");
                            } else {
                                sessions.add("CLOSE");
                            }
                            // The adapter, submit bar and totals are refreshed after every member
                            // is added, not once per group. The state left after the last member
                            // is what the user sees.
                            BetListAdapter adapter = new BetListAdapter(numbers, amounts, sessions, activity);
                            androidx.fragment.app.UiHelper.setupList(1, activity.betList);
                            activity.betList.setAdapter(adapter);
                            if (numbers.size() > 0) {
                                activity.submitLayout.setVisibility(View.VISIBLE);
                            } else {
                                activity.submitLayout.setVisibility(View.GONE);
                            }
                            androidx.fragment.app.UiHelper.joinInto(numbers, new StringBuilder(), "", activity.totalBidsText);
                            activity.totalAmount = 0;
                            for (int sumIndex = 0; sumIndex < amounts.size(); sumIndex++) {
                                activity.totalAmount = Integer.parseInt(amounts.get(sumIndex)) + activity.totalAmount;
                            }
                            TextView totalView = activity.totalAmountText;
                            // The total is written straight into the text view here, whereas cases
                            // 0 and 1 go through UiHelper.setTotal.
                            totalView.setText("" + activity.totalAmount);
                            itemIndex++;
                        }
                        // Focus goes back to the number field only when a group was found.
                        activity.numberField.requestFocus();
                    }
                    // Both fields are cleared whether or not any bets were added, ready for the
                    // next entry.
                    activity.numberField.setText("");
                    activity.amountField.setText("");
                    return;
                }
                // Same lookup and adding as panel_group, repeated for this game type.
                if (activity.gameType.equals("Two Digit Panel")) {
                    String number = activity.numberField.getText().toString();
                    if (groupMap.get(number) != null) {
                        int itemIndex = 0;
                        while (itemIndex < groupMap.get(number).size()) {
                            numbers.add(groupMap.get(number).get(itemIndex));
                            androidx.fragment.app.UiHelper.addAmount(activity.amountField, amounts);
                            if (activity.gameType.equals("jodi")) {
                                sessions.add("");
                            } else if (activity.selectedSession == 0) {
                                sessions.add("OPEN");
                            } else {
                                sessions.add("CLOSE");
                            }
                            BetListAdapter adapter = new BetListAdapter(numbers, amounts, sessions, activity);
                            androidx.fragment.app.UiHelper.setupList(1, activity.betList);
                            activity.betList.setAdapter(adapter);
                            if (numbers.size() > 0) {
                                activity.submitLayout.setVisibility(View.VISIBLE);
                            } else {
                                activity.submitLayout.setVisibility(View.GONE);
                            }
                            androidx.fragment.app.UiHelper.joinInto(numbers, new StringBuilder(), "", activity.totalBidsText);
                            activity.totalAmount = 0;
                            for (int sumIndex = 0; sumIndex < amounts.size(); sumIndex++) {
                                activity.totalAmount = Integer.parseInt(amounts.get(sumIndex)) + activity.totalAmount;
                            }
                            TextView totalView = activity.totalAmountText;
                            totalView.setText("" + activity.totalAmount);
                            itemIndex++;
                        }
                        activity.numberField.requestFocus();
                    }
                    activity.numberField.setText("");
                    activity.amountField.setText("");
                    return;
                }
                // Every group that contains the entered number is added. A number listed in two
                // groups therefore adds the members of both, and the number itself twice.
                for (int groupIndex = 0; groupIndex < groups.size(); groupIndex++) {
                    if (groups.get(groupIndex).contains(activity.numberField.getText().toString())) {
                        int itemIndex = 0;
                        while (itemIndex < groups.get(groupIndex).size()) {
                            numbers.add(groups.get(groupIndex).get(itemIndex));
                            androidx.fragment.app.UiHelper.addAmount(activity.amountField, amounts);
                            // The session label is empty for jodi. Otherwise it follows
                            // selectedSession as set by cases 0 and 1.
                            if (activity.gameType.equals("jodi")) {
                                sessions.add("");
                            } else if (activity.selectedSession == 0) {
                                sessions.add("OPEN");
                            } else {
                                sessions.add("CLOSE");
                            }
                            BetListAdapter adapter = new BetListAdapter(numbers, amounts, sessions, activity);
                            androidx.fragment.app.UiHelper.setupList(1, activity.betList);
                            activity.betList.setAdapter(adapter);
                            if (numbers.size() > 0) {
                                activity.submitLayout.setVisibility(View.VISIBLE);
                            } else {
                                activity.submitLayout.setVisibility(View.GONE);
                            }
                            androidx.fragment.app.UiHelper.joinInto(numbers, new StringBuilder(), "", activity.totalBidsText);
                            activity.totalAmount = 0;
                            for (int sumIndex = 0; sumIndex < amounts.size(); sumIndex++) {
                                activity.totalAmount = Integer.parseInt(amounts.get(sumIndex)) + activity.totalAmount;
                            }
                            TextView totalView = activity.totalAmountText;
                            totalView.setText("" + activity.totalAmount);
                            itemIndex++;
                        }
                        activity.numberField.requestFocus();
                    }
                }
                activity.numberField.setText("");
                activity.amountField.setText("");
                return;
            }
            case 3: {
                // Submit: confirm the bets or report insufficient balance
                ArrayList<String> sessions = activity.sessions;
                ArrayList<String> amounts = activity.amounts;
                ArrayList<String> numbers = activity.numbers;
                // With no bets, the submit click does nothing.
                if (numbers.size() > 0) {
                    // The balance check uses totalAmount from the last recompute. When it fails,
                    // an error dialog is shown and the CSV fields are left untouched.
                    if (!DialogHelper.hasEnoughWallet(activity, activity.totalAmount)) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                        View dialogView = LayoutInflater.from(activity).inflate(R.layout.msg_dialog_error, null);
                        TextView closeButton = (TextView) dialogView.findViewById(R.id.close);
                        TextView messageText = (TextView) dialogView.findViewById(R.id.msg);
                        AlertDialog dialog = androidx.fragment.app.UiHelper.buildDialog(builder, dialogView, false);
                        closeButton.setOnClickListener(new DismissDialogListener(dialog, 12));
                        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                        dialog.show();
                        return;
                    }
                    activity.numbersCsv = "";
                    activity.amountsCsv = "";
                    activity.sessionsCsv = "";
                    // The lists are joined in order, so position i in numbersCsv, amountsCsv and
                    // sessionsCsv belongs to the same bet. For example, bets 12 and 34 at 10 each
                    // in the open session give "12,34", "10,10" and "OPEN,OPEN".
                    activity.numbersCsv = TextUtils.join(",", numbers);
                    activity.amountsCsv = TextUtils.join(",", amounts);
                    activity.sessionsCsv = TextUtils.join(",", sessions);
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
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
                    // The title is the market name, a dash and today's date in the device locale,
                    // using the dd-MMM-yyyy pattern.
                    String date = new SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault()).format(Calendar.getInstance().getTime());
                    StringBuilder sb = new StringBuilder();
                    sb.append(activity.marketName);
                    sb.append(" - ");
                    sb.append(date);
                    String title = sb.toString();
                    titleText.setText(title);
                    // The bid count is the number of list entries, so a number added twice is
                    // counted twice.
                    totalBidText.setText("" + numbers.size());
                    totalAmountText.setText("" + activity.totalAmount);
                    beforeDeductionText.setText(DialogHelper.getWallet(activity));
                    // Both wallet figures come from DialogHelper. The after-deduction value uses
                    // the same totalAmount that passed the balance check.
                    afterDeductionText.setText(DialogHelper.getBalanceAfter(activity, activity.totalAmount));
                    recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
                    // The confirm dialog shows the same three lists that were joined above, in the
                    // same order.
                    ColumnListAdapter listAdapter = new ColumnListAdapter(numbers, amounts, sessions, 1);
                    recyclerView.setAdapter(listAdapter);
                    // Only the submit button goes on to ConfirmClick. Cancel, or tapping
                    // outside, just closes the dialog since it is cancelable.
                    submitButton.setOnClickListener(new ConfirmClick(activity, 17, dialog));
                    cancelButton.setOnClickListener(new DismissDialogListener(dialog, 11));
                    dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    dialog.show();
                    return;
                }
                return;
            }
            case 4: {
                // Session picker dialog
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                View dialogView = LayoutInflater.from(activity).inflate(R.layout.select_session, null);
                RelativeLayout openOption = (RelativeLayout) dialogView.findViewById(R.id.open);
                RelativeLayout closeOption = (RelativeLayout) dialogView.findViewById(R.id.close_session);
                ImageView closeIcon = (ImageView) dialogView.findViewById(R.id.close);
                // The open option appears only when openEnabled is "1", the same flag that makes
                // case 0 keep the existing bets.
                if (activity.openEnabled.equals("1")) {
                    openOption.setVisibility(View.VISIBLE);
                } else {
                    openOption.setVisibility(View.GONE);
                }
                // The close option is hidden for jodi games and whenever the intent that started
                // the activity carries a "timing" extra.
                if (activity.gameType.equals("jodi") || activity.getIntent().hasExtra("timing")) {
                    closeOption.setVisibility(View.GONE);
                } else {
                    closeOption.setVisibility(View.VISIBLE);
                }
                AlertDialog dialog = androidx.fragment.app.UiHelper.buildDialog(builder, dialogView, true);
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                dialog.show();
                // Listeners are attached after show(), but still before any tap can be handled,
                // because this click callback runs on the UI thread that would deliver those taps.
                openOption.setOnClickListener(new OpenCloseChoiceListener(activity, dialog, 0));
                closeOption.setOnClickListener(new OpenCloseChoiceListener(activity, dialog, 1));
                closeIcon.setOnClickListener(new DismissDialogListener(dialog, 10));
                return;
            }
            default: {
                // Any action number outside 0 to 4 closes the screen.
                activity.finish();
                return;
            }
        }
    }
}
