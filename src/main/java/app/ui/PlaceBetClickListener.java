/*
 * Validates and confirms a batch of bets from the group betting screen, or closes that screen when
 * buttonIndex is 0. On submit it clears the screen's three bet lists, checks the total against the
 * min and max limits and then the wallet, and only after that checks each betMap entry while
 * filling the lists in step. Any failure ends in a message dialog. On success it joins numbers and
 * types into fields on the screen and opens a confirmation dialog whose submit and cancel buttons
 * get their own listeners. The lists, the joined strings and totalAmount live on the screen, so
 * later dialogs and listeners read the state this click leaves behind.
 */
package app.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sara777.androidmatkaa.BettingGroup;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import newps.classic.R;

/* Handles the back button (index 0) and the bet submit button of the group betting screen
 */

public final class PlaceBetClickListener implements View.OnClickListener {
    
    public final int buttonIndex;
    public final BettingGroup group;
    // The same screen under the name ConfirmClick reads
    public final BettingGroup activity;

    /**
     * Both fields hold the same screen.
     */
    public PlaceBetClickListener(BettingGroup bettingGroup, int buttonIndex) {
        this.buttonIndex = buttonIndex;
        this.group = bettingGroup;
        this.activity = bettingGroup;
    }

    @Override
    public final void onClick(View view) {
        int i = buttonIndex;
        BettingGroup screen = group;
        // Only 0 closes the screen; every other index, not just one value, runs the submit path.
        switch (i) {
            case 0:
                screen.finish();
                return;
            default:
                ArrayList amounts = screen.betAmounts;
                // Clearing at the start keeps repeated taps from adding the same bets again.
                amounts.clear();
                ArrayList numbers = screen.betNumbers;
                numbers.clear();
                ArrayList types = screen.betTypes;
                types.clear();
                // A zero total skips every check and dialog, so the tap only leaves the three
                // lists empty.
                if (screen.totalAmount != 0) {
                    SharedPreferences sharedPreferences = screen.getSharedPreferences("cuevasoft", Context.MODE_PRIVATE);
                    // Limits are strings in the "cuevasoft" preferences, with
                    // DialogHelper.minBidAmount and maxBidAmount as the min and max fallbacks.
                    // Stored values must parse as int.
                    int minBet = DialogHelper.minBidAmount;
                    String minBetText = sharedPreferences.getString("min_bet", "" + minBet);
                    // Example: with min_bet "10", a total of 5 fails here and drops to the range
                    // dialog below. With max_bet "1000", a total of 5000 passes this test but
                    // fails the next one and reaches the same dialog.
                    if (screen.totalAmount >= Integer.parseInt(minBetText)) {
                        int betAmount = screen.totalAmount;
                        int maxBet = DialogHelper.maxBidAmount;
                        String maxBetText = screen.getSharedPreferences("cuevasoft", Context.MODE_PRIVATE).getString("max_bet", "" + maxBet);
                        if (betAmount <= Integer.parseInt(maxBetText)) {
                            // The wallet is checked only after both limits pass, so an
                            // out-of-range total never shows the recharge prompt.
                            if (DialogHelper.hasEnoughWallet(screen, screen.totalAmount)) {
                                // Keys and values must both be Strings or the casts below throw
                                // ClassCastException. Every value must also parse as an int.
                                for (Map.Entry entry : (Set<Map.Entry>) screen.betMap.entrySet()) {
                                    String number = (String) entry.getKey();
                                    String value = (String) entry.getValue();
                                    // A value of "0" skips the minimum test, and below it is not
                                    // added to the lists. Any other value must fall between min
                                    // and max, both read again from preferences for each entry.
                                    if (value.equals("0") || Integer.parseInt(value) >= Integer.parseInt(screen.getSharedPreferences("cuevasoft", Context.MODE_PRIVATE).getString("min_bet", "" + DialogHelper.minBidAmount))) {
                                        Integer amount = Integer.parseInt(value);
                                        Integer maxAmount = Integer.parseInt(screen.getSharedPreferences("cuevasoft", Context.MODE_PRIVATE).getString("max_bet", "" + DialogHelper.maxBidAmount));
                                        if (amount.intValue() <= maxAmount.intValue()) {
                                            if (!value.equals("0")) {
                                                numbers.add("" + number);
                                                amounts.add(value);
                                                // Example: entries "12" and "34" in a jodi game give
                                                // types ["", ""]; in another game they give ["OPEN",
                                                // "OPEN"] when session is 0 and ["CLOSE", "CLOSE"]
                                                // otherwise.
                                                if (screen.gameType.equals("jodi")) {
                                                    types.add("");
                                                } else if (screen.session == 0) {
                                                    types.add("OPEN");
                                                } else {
                                                    types.add("CLOSE");
                                                }
                                            }
                                            // Valid entries, including skipped "0" ones, go to the
                                            // next entry; only a failing entry reaches the error
                                            // block.
                                            continue;
                                        }
                                    }
                                    // Entries collected before the failure are dropped, so no
                                    // partial batch stays in the screen's lists. Example: min 10
                                    // and entries 45 and 5 give a total of 50 that passes, but 5
                                    // fails here.
                                    amounts.clear();
                                    numbers.clear();
                                    types.clear();
                                    AlertDialog.Builder builder = new AlertDialog.Builder(screen);
                                    String message = "You can only bet between " + Integer.parseInt(screen.getSharedPreferences("cuevasoft", Context.MODE_PRIVATE).getString("min_bet", "" + DialogHelper.minBidAmount)) + " coins to " + Integer.parseInt(screen.getSharedPreferences("cuevasoft", Context.MODE_PRIVATE).getString("max_bet", "" + DialogHelper.maxBidAmount)) + " coins";
                                    builder.setMessage(message);
                                    builder.setCancelable(true);
                                    builder.setNegativeButton("Okay", new DialogCancelListener(1));
                                    AlertDialog errorDialog = builder.create();
                                    errorDialog.show();
                                    return;
                                }
                                // The three lists stay index-aligned, so joined position i in each
                                // string refers to the same bet. Example: numbers ["12","34"] give
                                // "12,34", and two jodi types give ",".
                                screen.joinedNumbers = TextUtils.join(",", numbers);
                                TextUtils.join(",", amounts);
                                screen.joinedTypes = TextUtils.join(",", types);
                                AlertDialog.Builder confirmBuilder = new AlertDialog.Builder(screen);
                                LayoutInflater layoutInflater = LayoutInflater.from(screen);
                                View confirmView = layoutInflater.inflate(R.layout.bet_confirm, null);
                                View titleView = confirmView.findViewById(R.id.title);
                                TextView titleText = (TextView) titleView;
                                View recyclerView = confirmView.findViewById(R.id.recycler);
                                RecyclerView recycler = (RecyclerView) recyclerView;
                                View totalBidView = confirmView.findViewById(R.id.total_bid);
                                TextView totalBidText = (TextView) totalBidView;
                                View totalAmountView = confirmView.findViewById(R.id.total_amount);
                                TextView totalAmountText = (TextView) totalAmountView;
                                View cancelView = confirmView.findViewById(R.id.cancel);
                                TextView cancelButton = (TextView) cancelView;
                                View submitView = confirmView.findViewById(R.id.submit);
                                TextView submitButton = (TextView) submitView;
                                View beforeDeductionView = confirmView.findViewById(R.id.before_deduction);
                                TextView beforeDeductionText = (TextView) beforeDeductionView;
                                View afterDeductionView = confirmView.findViewById(R.id.after_deduction);
                                TextView afterDeductionText = (TextView) afterDeductionView;
                                Calendar calendar = Calendar.getInstance();
                                Date time = calendar.getTime();
                                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault());
                                String formattedDate = simpleDateFormat.format(time);
                                titleText.setText(screen.marketName);
                                // This counts only nonzero entries, not the size of betMap.
                                totalBidText.setText("" + numbers.size());
                                totalAmountText.setText("" + screen.totalAmount + "");
                                beforeDeductionText.setText(screen.getSharedPreferences("cuevasoft", Context.MODE_PRIVATE).getString("wallet", ""));
                                // wallet must hold a numeric string. Example: wallet "500" and a
                                // total of 120 show "380.0", because a double keeps its ".0" when
                                // concatenated.
                                afterDeductionText.setText("" + (Double.parseDouble(screen.getSharedPreferences("cuevasoft", Context.MODE_PRIVATE).getString("wallet", "")) - ((double) screen.totalAmount)) + "");
                                ColumnListAdapter listAdapter = new ColumnListAdapter(numbers, amounts, types, 1);
                                LinearLayoutManager layoutManager = new LinearLayoutManager(screen);
                                recycler.setLayoutManager(layoutManager);
                                recycler.setAdapter(listAdapter);
                                confirmBuilder.setView(confirmView);
                                confirmBuilder.setCancelable(true);
                                final AlertDialog dialog = confirmBuilder.create();
                                // Submit is wired after create() because ConfirmClick needs the
                                // dialog instance along with this listener.
                                submitButton.setOnClickListener(new ConfirmClick(this, 2, dialog));
                                cancelButton.setOnClickListener(new DialogDismissListener(dialog, 3));
                                // A transparent window background leaves only the inflated
                                // bet_confirm layout's own drawing visible.
                                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                                dialog.show();
                                return;
                            }
                            // Reached when both limits pass but hasEnoughWallet returns false.
                            AlertDialog.Builder walletBuilder = new AlertDialog.Builder(screen);
                            walletBuilder.setMessage("You don't have enough wallet balance to place this bet, Recharge your wallet to play");
                            walletBuilder.setCancelable(true);
                            walletBuilder.setPositiveButton("Recharge", new app.handlers.DialogButtonListener(2, this));
                            walletBuilder.setNegativeButton("Cancel", new DialogCancelListener(2));
                            AlertDialog walletDialog = walletBuilder.create();
                            walletDialog.show();
                            return;
                        }
                    }
                    // Reached when the total is below min_bet or above max_bet. Unlike the
                    // per-entry message, this one does not mention coins.
                    AlertDialog.Builder rangeBuilder = new AlertDialog.Builder(screen);
                    String rangeMessage = "You can only bet between " + Integer.parseInt(screen.getSharedPreferences("cuevasoft", Context.MODE_PRIVATE).getString("min_bet", "" + minBet)) + " to " + Integer.parseInt(screen.getSharedPreferences("cuevasoft", Context.MODE_PRIVATE).getString("max_bet", "" + DialogHelper.maxBidAmount));
                    rangeBuilder.setMessage(rangeMessage);
                    rangeBuilder.setCancelable(true);
                    rangeBuilder.setNegativeButton("Okay", new DialogCancelListener(0));
                    AlertDialog rangeDialog = rangeBuilder.create();
                    rangeDialog.show();
                }
        }
    }
}
