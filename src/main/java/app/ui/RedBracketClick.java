/*
 * Handles the taps on the red-bracket bid screen, picking an action from the mode fixed at
 * construction. Bids are kept on the RedBracket screen as three parallel lists, gameNumbers,
 * gameAmounts and gameTypes, where one index across the three lists describes one bid.
 * autoGenerate validates the amount, refills those lists and recomputes totalAmount. submitBid
 * then reads the same lists and total for the wallet check and the confirmation dialog, so a
 * generate has to come before a submit for there to be bids to confirm. The session dialog passes
 * the OPEN or CLOSE choice on to BracketDialogClickListener.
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

import com.sara777.androidmatkaa.RedBracket;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import newps.classic.R;

import app.handlers.BetListAdapter;

/**
 * Click wiring for the red-bracket bid screen: modes 0 and 1 switch the highlighted
 * option, mode 2 builds the bracket bids, mode 3 opens the confirmation dialog and
 * other modes open the session dialog.
 */
public final class RedBracketClick implements View.OnClickListener {

    public final RedBracket bracket;
    public final int mode;

    public RedBracketClick(RedBracket bracket, int mode) {
        this.bracket = bracket;
        this.mode = mode;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0: highlightSecondOption(); break;
            case 1: highlightFirstOption(); break;
            case 2: autoGenerate(); break;
            case 3: submitBid(); break;
            default: openSessionDialog(); break;
        }
    }

    /**
     * Accent text on the rounded drawable marks the selected option and white text on the gray
     * drawable marks the other; highlightFirstOption applies the same pair the other way round.
     */
    private void highlightSecondOption() {
        bracket.halfBracketOption.setTextColor(bracket.getResources().getColor(R.color.md_white_1000));
        bracket.halfBracketOption.setBackground(bracket.getResources().getDrawable(R.drawable.button_gray_round));
        bracket.fullBracketOption.setTextColor(bracket.getResources().getColor(R.color.accent));
        bracket.fullBracketOption.setBackground(bracket.getResources().getDrawable(R.drawable.login_button_round));
    }

    private void highlightFirstOption() {
        bracket.halfBracketOption.setTextColor(bracket.getResources().getColor(R.color.accent));
        bracket.halfBracketOption.setBackground(bracket.getResources().getDrawable(R.drawable.login_button_round));
        bracket.fullBracketOption.setTextColor(bracket.getResources().getColor(R.color.md_white_1000));
        bracket.fullBracketOption.setBackground(bracket.getResources().getDrawable(R.drawable.button_gray_round));
    }

    /**
     * The three locals are aliases of the screen's own lists, so the clearing and adding below
     * change bracket's state, not copies.
     */
    private void autoGenerate() {
        ArrayList<String> types = bracket.gameTypes;
        ArrayList<String> amounts = bracket.gameAmounts;
        ArrayList<String> numbers = bracket.gameNumbers;
        // Rejects an empty amount or one below DialogHelper.minBidAmount or above
        // DialogHelper.maxBidAmount, the range the message names.
        if (UiHelper.isEmpty(bracket.amount) || !(UiHelper.parseNumber(bracket.amount) >= DialogHelper.minBidAmount) || UiHelper.parseNumber(bracket.amount) > DialogHelper.maxBidAmount) {
            // On failure the error sits on the amount field, and the lists keep their previous
            // bids because the method returns before clearing them.
            bracket.amount.setError("Enter amount between " + DialogHelper.minBidAmount + " - " + DialogHelper.maxBidAmount);
            return;
        }
        // A new press replaces the bids of the last one.
        numbers.clear();
        amounts.clear();
        types.clear();
        // The half bracket uses the ten numbers whose two digits differ by five, from "05" to
        // "94"; otherwise the ten doubles from "00" to "99" are used. Both branches pass ten
        // literal values in the same call shape, so the list length does not depend on the choice.
        if (bracket.halfBracket.isChecked()) {
            UiHelper.addFour(numbers, "05", "16", "27", "38");
            UiHelper.addFour(numbers, "49", "50", "61", "72");
            numbers.add("83");
            numbers.add("94");
        } else {
            UiHelper.addFour(numbers, "00", "11", "22", "33");
            UiHelper.addFour(numbers, "44", "55", "66", "77");
            numbers.add("88");
            numbers.add("99");
        }
        // Every amount entry is the text of bracket.amount as typed, not a parsed number, and
        // every type entry added below is an empty string.
        UiHelper.addAmount(bracket.amount, amounts);
        UiHelper.addAmount(bracket.amount, amounts);
        UiHelper.addAmount(bracket.amount, amounts);
        UiHelper.addAmount(bracket.amount, amounts);
        UiHelper.addAmount(bracket.amount, amounts);
        UiHelper.addAmount(bracket.amount, amounts);
        UiHelper.addAmount(bracket.amount, amounts);
        UiHelper.addAmount(bracket.amount, amounts);
        UiHelper.addAmount(bracket.amount, amounts);
        amounts.add(bracket.amount.getText().toString());
        types.add("");
        types.add("");
        UiHelper.addFour(types, "", "", "", "");
        types.add("");
        types.add("");
        types.add("");
        types.add("");

        // The adapter is given the screen's own lists, not copies, and receives bracket as its
        // last argument.
        BetListAdapter adapter = new BetListAdapter(numbers, amounts, types, bracket);
        UiHelper.setupList(1, bracket.betList);
        bracket.betList.setAdapter(adapter);
        if (numbers.size() > 0) {
            bracket.submitBlock.setVisibility(View.VISIBLE);

        } else {
            bracket.submitBlock.setVisibility(View.GONE);

        }
        UiHelper.joinInto(numbers, new StringBuilder(), "", bracket.totalBidsText);
        // The total is reset to 0 before summing so repeated presses do not add up; with amount 10
        // in each of ten entries the loop gives 10 × 10 = 100.
        bracket.totalAmount = 0;
        for (int i = 0; i < amounts.size(); i++) {
            bracket.totalAmount += Integer.parseInt(amounts.get(i));
        }
        UiHelper.setTotal(new StringBuilder(), bracket.totalAmount, "", bracket.totalView);


    }

    /**
     * Works from the lists and totalAmount left by the last generate; the wallet check decides
     * between the confirmation dialog and an error dialog.
     */
    private void submitBid() {
        ArrayList<String> types = bracket.gameTypes;
        ArrayList<String> amounts = bracket.gameAmounts;
        ArrayList<String> numbers = bracket.gameNumbers;

        if (DialogHelper.hasEnoughWallet(bracket, bracket.totalAmount)) {
            // Numbers and joinedTypes are joined with commas and kept on the screen. For example
            // ["05","16"] becomes "05,16".
            String joinedNumbers = "" + TextUtils.join(",", numbers);
            TextUtils.join(",", amounts);
            String joinedTypes = "" + TextUtils.join(",", types);

            // The comma-joined numbers and types are stored on bracket so they remain available
            // after this method returns, once the dialog is open.
            bracket.gameNumbersJoined = joinedNumbers;

            bracket.gameTypesJoined = joinedTypes;
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(bracket);
            LayoutInflater inflater = LayoutInflater.from(bracket);
            View dialogView = inflater.inflate(R.layout.bet_confirm, null);
            dialogBuilder.setView(dialogView);
            dialogBuilder.setCancelable(true);
            AlertDialog alertDialog = dialogBuilder.create();
            final TextView title = (TextView) dialogView.findViewById(R.id.title);
            RecyclerView recycler = (RecyclerView) dialogView.findViewById(R.id.recycler);
            final TextView totalBidText = (TextView) dialogView.findViewById(R.id.total_bid);
            final TextView totalAmountText = (TextView) dialogView.findViewById(R.id.total_amount);
            final TextView cancel = (TextView) dialogView.findViewById(R.id.cancel);
            final TextView submit = (TextView) dialogView.findViewById(R.id.submit);
            final TextView before = (TextView) dialogView.findViewById(R.id.before_deduction);
            final TextView after = (TextView) dialogView.findViewById(R.id.after_deduction);
            // The title is the market name plus today's date in the device's default locale,
            // formatted as day, short month name and four-digit year.
            Date today = Calendar.getInstance().getTime();
            String formattedDate = new SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault()).format(today);
            title.setText(bracket.marketName + " - " + formattedDate);
            // The dialog shows the bid count as the size of numbers and the total from
            // totalAmount, matching the figure the wallet check used.
            totalBidText.setText(numbers.size() + "");
            totalAmountText.setText(bracket.totalAmount + "");

            // Wallet before and after deduction both come from DialogHelper, and the latter is
            // given the same totalAmount.
            before.setText(DialogHelper.getWallet(bracket));


            after.setText(DialogHelper.getBalanceAfter(bracket, bracket.totalAmount));

            // The confirmation list is built from the same three lists as the screen's list.
            ColumnListAdapter listAdapter = new ColumnListAdapter(numbers, amounts, types, 1);
            recycler.setLayoutManager(new LinearLayoutManager(bracket));
            recycler.setAdapter(listAdapter);
            // Only submit leads on, through ConfirmClick kind 9 with this dialog; cancel goes to
            // DialogDismissListener kind 20 and the lists stay as generated.
            submit.setOnClickListener(new ConfirmClick(bracket, 9, alertDialog));
            cancel.setOnClickListener(new DialogDismissListener(alertDialog, 20));
            alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            alertDialog.show();

        } else {
            // The error dialog is built through UiHelper.buildDialog with false as its last
            // argument, while the session dialog passes true.
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(bracket);
            LayoutInflater inflater = LayoutInflater.from(bracket);
            View dialogView = inflater.inflate(R.layout.msg_dialog_error, null);
            final TextView close = (TextView) dialogView.findViewById(R.id.close);
            final TextView msg = (TextView) dialogView.findViewById(R.id.msg);
            AlertDialog alertDialog = UiHelper.buildDialog(dialogBuilder, dialogView, false);
            close.setOnClickListener(new DialogDismissListener(alertDialog, 21));
            alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            alertDialog.show();
        }
    }

    /**
     * If openStatus is not "1" and the game is jodi, both session rows are hidden and only the
     * cancel icon is left in the dialog.
     */
    private void openSessionDialog() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(bracket);
        LayoutInflater inflater = LayoutInflater.from(bracket);
        View dialogView = inflater.inflate(R.layout.select_session, null);
        final RelativeLayout open = (RelativeLayout) dialogView.findViewById(R.id.open);
        final RelativeLayout close = (RelativeLayout) dialogView.findViewById(R.id.close_session);
        final ImageView cancel = (ImageView) dialogView.findViewById(R.id.close);

        if (bracket.openStatus.equals("1")) {
            open.setVisibility(View.VISIBLE);

        } else {
            open.setVisibility(View.GONE);
        }

        if (bracket.gameName.equals("jodi") || bracket.getIntent().hasExtra("timing")) {
            close.setVisibility(View.GONE);

        } else {
            close.setVisibility(View.VISIBLE);
        }
        AlertDialog alertDialog = UiHelper.buildDialog(dialogBuilder, dialogView, true);

        alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        // Listeners are attached right after show(); taps are delivered later on the same main
        // thread, so none arrives before they are set.
        alertDialog.show();

        // OPEN maps to mode 0 and CLOSE to mode 1 of BracketDialogClickListener, and each is given
        // this dialog.
        open.setOnClickListener(new BracketDialogClickListener(bracket, alertDialog, 0));
        close.setOnClickListener(new BracketDialogClickListener(bracket, alertDialog, 1));
        cancel.setOnClickListener(new DialogDismissListener(alertDialog, 22));

    }
}
