/*
 * Click handler for the OddEven screen, where kind selects one of six actions: two toggle styles,
 * confirm, add bids, close and a session picker. Bids are held on the activity in three lists,
 * numbers, amounts and sessions. Kind 3 appends five entries to them at a time, and kind 2 reads
 * them to build a confirmation dialog. Kind 3 recomputes activity.totalAmount from the amount
 * list, and kind 2 uses that value for the wallet check and the balance figures. The default
 * branch opens the session dialog and hands each choice to SessionChoiceListener.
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

import app.handlers.BetListAdapter;

import com.sara777.androidmatkaa.OddEven;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import newps.classic.R;

public final class OddEvenClickListener implements View.OnClickListener {

    public final OddEven activity;

    /**
     * Chosen at construction, so one instance always runs the same branch.
     */
    public final int kind;

    public OddEvenClickListener(OddEven activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0 -> {
                // Odd gets the gray style with white text and even gets the highlighted style;
                // case 1 is the mirror image. Only colors change here, and the odd/even choice
                // itself is read later from oddOption.
                activity.oddToggle.setTextColor(activity.getResources().getColor(R.color.md_white_1000));
                activity.oddToggle.setBackground(activity.getResources().getDrawable(R.drawable.button_gray_round));
                activity.evenToggle.setTextColor(activity.getResources().getColor(R.color.accent));
                activity.evenToggle.setBackground(activity.getResources().getDrawable(R.drawable.login_button_round));
            }

            case 1 -> {
                activity.evenToggle.setTextColor(activity.getResources().getColor(R.color.md_white_1000));
                activity.evenToggle.setBackground(activity.getResources().getDrawable(R.drawable.button_gray_round));
                activity.oddToggle.setTextColor(activity.getResources().getColor(R.color.accent));
                activity.oddToggle.setBackground(activity.getResources().getDrawable(R.drawable.login_button_round));
            }

            case 2 -> {
                ArrayList sessions = activity.sessionList;
                ArrayList points = activity.amountList;
                ArrayList numbers = activity.numberList;

                // There is no check on the list sizes; the wallet test against totalAmount is the
                // only gate before the confirmation dialog.
                if (!DialogHelper.hasEnoughWallet(activity, activity.totalAmount)) {
                    AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);
                    LayoutInflater inflater = LayoutInflater.from(activity);
                    View dialogView = inflater.inflate(R.layout.msg_dialog_error, null);
                    TextView closeButton = dialogView.findViewById(R.id.close);
                    TextView msgText = dialogView.findViewById(R.id.msg);

                    AlertDialog dialog = androidx.fragment.app.UiHelper.buildDialog(dialogBuilder, dialogView, false);
                    closeButton.setOnClickListener(new DialogDismissListener(dialog, 18));
                    dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    dialog.show();

                } else {
                    // The joined strings are stored on the activity; for example, numbers
                    // [1,3,5,7,9] become "1,3,5,7,9", and sessions are joined the same way.
                    activity.numbersJoined = "";
                    activity.sessionsJoined = "";
                    activity.numbersJoined = TextUtils.join(",", numbers);
                    TextUtils.join(",", points);
                    activity.sessionsJoined = TextUtils.join(",", sessions);

                    AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);
                    LayoutInflater inflater = LayoutInflater.from(activity);
                    View dialogView = inflater.inflate(R.layout.bet_confirm, null);
                    dialogBuilder.setView(dialogView);
                    dialogBuilder.setCancelable(true);
                    AlertDialog dialog = dialogBuilder.create();
                    TextView title = dialogView.findViewById(R.id.title);
                    RecyclerView recycler = dialogView.findViewById(R.id.recycler);
                    TextView totalBid = dialogView.findViewById(R.id.total_bid);
                    TextView totalAmount = dialogView.findViewById(R.id.total_amount);
                    View cancel = dialogView.findViewById(R.id.cancel);
                    View submit = dialogView.findViewById(R.id.submit);
                    TextView balBefore = dialogView.findViewById(R.id.before_deduction);
                    TextView balAfter = dialogView.findViewById(R.id.after_deduction);
                    Calendar cal = Calendar.getInstance();
                    Date now = cal.getTime();
                    // The dd-MMM-yyyy pattern with the device locale makes the month abbreviation
                    // follow the device language.
                    String date = new SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault()).format(now);
                    title.setText(activity.marketName + " - " + date);
                    totalBid.setText(numbers.size() + "");
                    totalAmount.setText(activity.totalAmount + "");
                    balBefore.setText(DialogHelper.getWallet(activity));
                    balAfter.setText(DialogHelper.getBalanceAfter(activity, activity.totalAmount));

                    ColumnListAdapter adapter = new ColumnListAdapter(numbers, points, sessions, 1);
                    recycler.setLayoutManager(new LinearLayoutManager(activity));
                    recycler.setAdapter(adapter);
                    // ConfirmClick receives the activity and this dialog.
                    submit.setOnClickListener(new ConfirmClick(activity, 8, dialog));
                    cancel.setOnClickListener(new DialogDismissListener(dialog, 17));
                    dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    dialog.show();
                }
            }

            case 3 -> {
                // The new bids are appended to the activity's lists rather than replacing them, so
                // each valid press adds five more bids to those already there.
                ArrayList points = activity.amountList;
                ArrayList sessions = activity.sessionList;
                ArrayList digits = activity.numberList;

                // An empty amount or one outside 10 - maxBidAmount is rejected here.
                if (androidx.fragment.app.UiHelper.isEmpty(activity.amountInput)
                        || androidx.fragment.app.UiHelper.parseNumber(activity.amountInput) < 10
                        || androidx.fragment.app.UiHelper.parseNumber(activity.amountInput) > DialogHelper.maxBidAmount) {
                    // A rejection only sets an error on the field; the lists and the total stay
                    // unchanged.
                    activity.amountInput.setError("Enter amount between 10 - " + DialogHelper.maxBidAmount);
                } else {

                    // When oddOption is checked the digits are 1,3,5,7,9, otherwise 0,2,4,6,8;
                    // addFour supplies four of them and the fifth is added directly.
                    if (activity.oddOption.isChecked()) {
                        androidx.fragment.app.UiHelper.addFour(digits, "1", "3", "5", "7");
                        digits.add("9");
                    } else {
                        androidx.fragment.app.UiHelper.addFour(digits, "0", "2", "4", "6");
                        digits.add("8");
                    }

                    // Called five times to match the five digits added above.
                    androidx.fragment.app.UiHelper.addAmount(activity.amountInput, points);
                    androidx.fragment.app.UiHelper.addAmount(activity.amountInput, points);
                    androidx.fragment.app.UiHelper.addAmount(activity.amountInput, points);
                    androidx.fragment.app.UiHelper.addAmount(activity.amountInput, points);
                    androidx.fragment.app.UiHelper.addAmount(activity.amountInput, points);

                    // sessionIndex 0 tags all five new bids OPEN; any other value tags them CLOSE.
                    if (activity.sessionIndex == 0) {
                        androidx.fragment.app.UiHelper.addFour(sessions, "OPEN", "OPEN", "OPEN", "OPEN");
                        sessions.add("OPEN");
                    } else {
                        androidx.fragment.app.UiHelper.addFour(sessions, "CLOSE", "CLOSE", "CLOSE", "CLOSE");
                        sessions.add("CLOSE");
                    }

                    // A new adapter is built over the same lists on each press, so it shows every
                    // bid collected so far.
                    BetListAdapter adapter = new BetListAdapter(digits, points, sessions, activity);
                    androidx.fragment.app.UiHelper.setupList(1, activity.betList);
                    activity.betList.setAdapter(adapter);

                    // The bids layout is visible whenever at least one bid exists.
                    if (digits.size() > 0) {
                        activity.bidsLayout.setVisibility(View.VISIBLE);
                    } else {
                        activity.bidsLayout.setVisibility(View.GONE);
                    }

                    androidx.fragment.app.UiHelper.joinInto(digits, new StringBuilder(), "", activity.totalBidsText);

                    // The total is reset and summed again over every amount, not only the new
                    // five; for example, two presses of 20 give 10 entries and a total of 200.
                    // Integer.parseInt throws NumberFormatException on non-numeric text.
                    activity.totalAmount = 0;
                    for (int i = 0; i < points.size(); i++) {
                        activity.totalAmount = activity.totalAmount + Integer.parseInt((String) points.get(i));
                    }

                    androidx.fragment.app.UiHelper.setTotal(new StringBuilder(),
                                    activity.totalAmount, "", activity.totalAmountText);
                }
            }

            case 4 -> {

                activity.finish();
            }

            default -> {
                // select session dialog

                AlertDialog.Builder dialog = new AlertDialog.Builder(activity);
                LayoutInflater inflater = LayoutInflater.from(activity);
                View view = inflater.inflate(R.layout.select_session, null);
                RelativeLayout open = view.findViewById(R.id.open);
                RelativeLayout close = view.findViewById(R.id.close_session);
                ImageView closeModal = view.findViewById(R.id.close);
                // OPEN is offered only when openStatus is exactly "1".
                if (!activity.openStatus.equals("1")) {
                    open.setVisibility(View.GONE);
                } else {
                    open.setVisibility(View.VISIBLE);
                }

                // CLOSE is hidden for the jodi game type, or when the launching intent carries a
                // "timing" extra.
                if (activity.gameType.equals("jodi") || activity.getIntent().hasExtra("timing")) {
                    close.setVisibility(View.GONE);
                } else {
                    close.setVisibility(View.VISIBLE);
                }

                // The modal is shown before the listeners are attached; both choice listeners
                // receive it, with 0 for OPEN and 1 for CLOSE.
                AlertDialog modal = androidx.fragment.app.UiHelper.buildDialog(dialog, view, true);
                modal.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                modal.show();

                open.setOnClickListener(new SessionChoiceListener(activity, modal, 0));
                close.setOnClickListener(new SessionChoiceListener(activity, modal, 1));
                closeModal.setOnClickListener(new DialogDismissListener(modal, 16));
            }
        }
    }
}
