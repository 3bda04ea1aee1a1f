/*
 * Handles taps on a choice-pana bet screen, and the mode given at construction picks the action.
 * Mode 0 selects the open session, mode 1 selects the close session, mode 2 expands a
 * three-position digit pattern into bids, and any other mode opens the confirmation dialog. Every
 * branch reads and writes the screen's fields directly, chiefly the parallel lists numbers,
 * amounts and types, where index i of each describes one bid. After bids are added or cleared, the
 * list view, the bid text and totalAmount are rebuilt from those lists, and the confirm path
 * relies on that stored total.
 */
package app.ui;

import android.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sara777.androidmatkaa.choice_pana_spdp;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import newps.classic.R;

import androidx.fragment.app.UiHelper;
import app.handlers.BetListAdapter;

public final class ChoicePanaClickListener implements View.OnClickListener {

   /**
    * Picks the branch in onClick; every value other than 0, 1 and 2 takes the confirm path.
    */
   public final int mode;
   /**
    * The screen whose fields each branch reads and changes.
    */
   public final choice_pana_spdp screen;

   public ChoicePanaClickListener(choice_pana_spdp screen, int mode) {
      this.mode = mode;
      this.screen = screen;
   }

   @Override
   public final void onClick(View view) {
      choice_pana_spdp activity;
      switch (this.mode) {
         case 0: {
            activity = this.screen;
            ArrayList types = activity.types;
            ArrayList amounts = activity.amounts;
            ArrayList numbers = activity.numbers;
            // Session 0 means OPEN; mode 2 reads selectedSession when it tags each new bid.
            activity.selectedSession = 0;
            activity.openButton.setTextColor(activity.getResources().getColor(R.color.accent));
            activity.openButton.setBackground(activity.getResources().getDrawable(R.drawable.login_button_round));
            activity.closeButton.setTextColor(activity.getResources().getColor(R.color.md_white_1000));
            activity.closeButton.setBackground(activity.getResources().getDrawable(R.drawable.button_gray_round));
            // When openAvailable is anything other than "1", all pending bids are dropped and the
            // display is reset to empty; when it is "1", only the session and button styles
            // change.
            if (!activity.openAvailable.equals("1")) {
               numbers.clear();
               amounts.clear();
               types.clear();
               RecyclerView.Adapter adapter = new BetListAdapter(numbers, amounts, types, activity);
               UiHelper.setupList(1, activity.recyclerView);
               activity.recyclerView.setAdapter(adapter);
               adapter.notifyDataSetChanged();
               // The bottom bar shows only while bids exist.
               if (numbers.size() > 0) {
                  activity.bottomBar.setVisibility(View.VISIBLE);
               } else {
                  activity.bottomBar.setVisibility(View.GONE);
               }

               TextView bidsView = activity.totalBids;
               UiHelper.joinInto(numbers, new StringBuilder(), "", bidsView);
               // After the clear the loop below does nothing, so the total shown is 0.
               activity.totalAmount = 0;

               for (int i = 0; i < amounts.size(); ++i) {
                  // Amounts are stored as Strings, so a non-numeric entry would throw
                  // NumberFormatException here.
                  activity.totalAmount += Integer.parseInt((String)amounts.get(i));
               }

               TextView amountView = activity.totalAmountView;
               UiHelper.setTotal(new StringBuilder(), activity.totalAmount, "", amountView);
            }
            break;
         }
         case 1:
            activity = this.screen;
            // Only the session and styles change; bids already in the lists keep the type they
            // were given when added.
            activity.selectedSession = 1;
            activity.closeButton.setTextColor(activity.getResources().getColor(R.color.accent));
            activity.closeButton.setBackground(activity.getResources().getDrawable(R.drawable.login_button_round));
            activity.openButton.setTextColor(activity.getResources().getColor(R.color.md_white_1000));
            activity.openButton.setBackground(activity.getResources().getDrawable(R.drawable.button_gray_round));
            break;
         case 2: {
            activity = this.screen;
            // All three digit fields empty is rejected first, before the amount is looked at.
            if (UiHelper.isEmpty(activity.firstDigitInput) && UiHelper.isEmpty(activity.secondDigitInput)
                    && UiHelper.isEmpty(activity.thirdDigitInput)) {
               activity.firstDigitInput.setError("Enter valid number");
            } else if (!UiHelper.isEmpty(activity.amountInput) && UiHelper.parseNumber(activity.amountInput) >= DialogHelper.minBidAmount && UiHelper.parseNumber(activity.amountInput) <= DialogHelper.maxBidAmount) {
               // Empty digit fields act as "*" wildcards
               String pana;
               // The pattern is built left to right, e.g. first field "1", second empty, third "5"
               // gives "1*5".
               if (!UiHelper.isEmpty(activity.firstDigitInput)) {
                  pana = activity.firstDigitInput.getText().toString();
               } else {
                  pana = "*";
               }

               Log.e("getPan", pana);
               if (!UiHelper.isEmpty(activity.secondDigitInput)) {
                  pana = new StringBuilder(pana).append(activity.secondDigitInput.getText().toString()).toString();
               } else {
                  pana = Utils.concat(pana, "*");
               }

               Log.e("getPan", pana);
               if (!UiHelper.isEmpty(activity.thirdDigitInput)) {
                  pana = new StringBuilder(pana).append(activity.thirdDigitInput.getText().toString()).toString();
               } else {
                  pana = Utils.concat(pana, "*");
               }

               Log.e("getPan", pana);
               Log.e("getPan", pana);
               // A pattern made only of wildcards adds no bids and leaves the display as it was.
               if (!pana.equals("***")) {
                  ArrayList amounts = activity.amounts;
                  ArrayList numbers = activity.numbers;
                  ArrayList types = activity.types;
                  if (pana.length() == 1) {
                     pana = pana + pana + "**";
                  } else if (pana.length() == 2) {
                     pana = pana + pana + "*";
                  }

                  // Only the first three characters are compared, each against the same position
                  // of a candidate number, so every candidate must be at least three characters
                  // long.
                  String firstChar = pana.substring(0, 1);
                  String secondChar = pana.substring(1, 2);
                  String thirdChar = pana.substring(2, 3);
                  Log.e("firstDigit", firstChar);
                  Log.e("SecondDigit", secondChar);
                  Log.e("thirdDigit", thirdChar);
                  // A candidate is rejected at the first position whose pattern character is not
                  // "*" and differs, and only the final else adds it; e.g. pattern "1*5" accepts
                  // "125" and "145" but rejects "126".
                  if (activity.spCheckBox.isChecked()) {
                     for (int i = 0; i < activity.spList.size(); ++i) {
                        if (!firstChar.equals("*") && !((String)activity.spList.get(i)).substring(0, 1).equals(firstChar)) {
                           Log.e("spchec",
                                   new StringBuilder(firstChar).append("-").append(((String)activity.spList.get(i)).substring(0, 1))
                                   .toString());
                        } else if (!secondChar.equals("*") && !((String)activity.spList.get(i)).substring(1, 2).equals(secondChar)) {
                           Log.e("spchec2",
                                   new StringBuilder(secondChar).append("-").append(((String)activity.spList.get(i)).substring(1, 2))
                                   .toString());
                        } else if (!thirdChar.equals("*") && !((String)activity.spList.get(i)).substring(2, 3).equals(thirdChar)) {
                           Log.e("spchec3",
                                   new StringBuilder(thirdChar).append("-").append(((String)activity.spList.get(i)).substring(2, 3))
                                   .toString());
                        } else {
                           // Each accepted number adds one entry to all three lists, keeping them
                           // the same length.
                           numbers.add((String)activity.spList.get(i));
                           // Every number matched in this click takes its amount from the same
                           // amount field.
                           UiHelper.addAmount(activity.amountInput, amounts);
                           // The type follows the session set by modes 0 and 1: 0 gives OPEN,
                           // anything else CLOSE.
                           if (activity.selectedSession == 0) {
                              types.add("OPEN");
                           } else {
                              types.add("CLOSE");
                           }
                        }
                     }
                  }

                  // DP and TP use one combined condition with the same wildcard rule as the SP
                  // loop; nothing filters duplicates, so a number already in numbers from an
                  // earlier click is added again.
                  if (activity.dpCheckBox.isChecked()) {
                     for (int i = 0; i < activity.dpList.size(); ++i) {
                        if ((firstChar.equals("*") || ((String)activity.dpList.get(i)).substring(0, 1).equals(firstChar))
                           && (secondChar.equals("*") || ((String)activity.dpList.get(i)).substring(1, 2).equals(secondChar))
                           && (thirdChar.equals("*") || ((String)activity.dpList.get(i)).substring(2, 3).equals(thirdChar))) {
                           numbers.add((String)activity.dpList.get(i));
                           UiHelper.addAmount(activity.amountInput, amounts);
                           if (activity.selectedSession == 0) {
                              types.add("OPEN");
                           } else {
                              types.add("CLOSE");
                           }
                        }
                     }
                  }

                  if (activity.tpCheckBox.isChecked()) {
                     for (int i = 0; i < activity.tpList.size(); ++i) {
                        if ((firstChar.equals("*") || ((String)activity.tpList.get(i)).substring(0, 1).equals(firstChar))
                           && (secondChar.equals("*") || ((String)activity.tpList.get(i)).substring(1, 2).equals(secondChar))
                           && (thirdChar.equals("*") || ((String)activity.tpList.get(i)).substring(2, 3).equals(thirdChar))) {
                           numbers.add((String)activity.tpList.get(i));
                           UiHelper.addAmount(activity.amountInput, amounts);
                           if (activity.selectedSession == 0) {
                              types.add("OPEN");
                           } else {
                              types.add("CLOSE");
                           }
                        }
                     }
                  }

                  // A new adapter over the updated lists replaces the old one.
                  BetListAdapter betAdapter = new BetListAdapter(numbers, amounts, types, activity);
                  UiHelper.setupList(1, activity.recyclerView);
                  activity.recyclerView.setAdapter(betAdapter);
                  if (numbers.size() > 0) {
                     activity.bottomBar.setVisibility(View.VISIBLE);
                  } else {
                     activity.bottomBar.setVisibility(View.GONE);
                  }

                  TextView bidsView = activity.totalBids;
                  UiHelper.joinInto(numbers, new StringBuilder(), "", bidsView);
                  // The total is recomputed over all bids, old and new, so it matches amounts
                  // after every click.
                  activity.totalAmount = 0;

                  for (int i = 0; i < amounts.size(); ++i) {
                     activity.totalAmount += Integer.parseInt((String)amounts.get(i));
                  }

                  TextView amountView = activity.totalAmountView;
                  UiHelper.setTotal(new StringBuilder(), activity.totalAmount, "", amountView);
               }
            } else {
               // Reached when a digit is entered but the amount is empty or outside minBidAmount
               // to maxBidAmount inclusive.
               activity.amountInput.setError("Enter amount between " + DialogHelper.minBidAmount + " - " + DialogHelper.maxBidAmount);
            }
            break;
         }
         // Nothing happens when there are no bids.
         default: {
            activity = this.screen;
            ArrayList types = activity.types;
            ArrayList amounts = activity.amounts;
            ArrayList numbers = activity.numbers;
            if (numbers.size() > 0) {
               // The wallet check uses totalAmount as last recomputed by mode 0 or 2, not a fresh
               // sum of amounts.
               if (DialogHelper.hasEnoughWallet(activity, activity.totalAmount)) {
                  activity.numberString = "";
                  activity.typeString = "";
                  // The lists are joined with commas, e.g. numbers "123" and "456" give "123,456".
                  activity.numberString = TextUtils.join(",", numbers);
                  TextUtils.join(",", amounts);
                  activity.typeString = TextUtils.join(",", types);
                  AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                  View dialogView = LayoutInflater.from(activity).inflate(R.layout.bet_confirm, null);
                  builder.setView(dialogView);
                  builder.setCancelable(true);
                  AlertDialog dialog = builder.create();
                  TextView titleView = (TextView)dialogView.findViewById(R.id.title);
                  RecyclerView recycler = (RecyclerView)dialogView.findViewById(R.id.recycler);
                  TextView totalBidView = (TextView)dialogView.findViewById(R.id.total_bid);
                  TextView totalAmountView = (TextView)dialogView.findViewById(R.id.total_amount);
                  View cancelView = (TextView)dialogView.findViewById(R.id.cancel);
                  View submitView = (TextView)dialogView.findViewById(R.id.submit);
                  TextView beforeView = (TextView)dialogView.findViewById(R.id.before_deduction);
                  TextView afterView = (TextView)dialogView.findViewById(R.id.after_deduction);
                  Date time = Calendar.getInstance().getTime();
                  // The date uses the pattern dd-MMM-yyyy in the device's default locale.
                  String date = (new SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault())).format(time);
                  titleView.setText(activity.marketName + " - " + date);
                  totalBidView.setText("" + numbers.size());
                  totalAmountView.setText("" + activity.totalAmount);
                  // Both balance figures come from DialogHelper, the after figure using the same
                  // totalAmount as the wallet check.
                  beforeView.setText(DialogHelper.getWallet(activity));
                  afterView.setText(DialogHelper.getBalanceAfter(activity, activity.totalAmount));
                  ColumnListAdapter listAdapter = new ColumnListAdapter(numbers, amounts, types, 1);
                  recycler.setLayoutManager(new LinearLayoutManager(activity));
                  recycler.setAdapter(listAdapter);
                  // Submission continues in ConfirmClick mode 13, which also receives the dialog;
                  // cancel goes to DialogDismissListener mode 7.
                  submitView.setOnClickListener(new ConfirmClick(activity, 13, dialog));
                  cancelView.setOnClickListener(new DialogDismissListener(dialog, 7));
                  // The transparent window background lets the inflated layout's own shape show
                  // instead of the default dialog frame.
                  dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                  dialog.show();
               } else {
                  // When the wallet check fails, an error dialog is shown instead and the bids
                  // stay in the lists.
                  AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                  View dialogView = LayoutInflater.from(activity).inflate(R.layout.msg_dialog_error, null);
                  View closeView = (TextView)dialogView.findViewById(R.id.close);
                  TextView messageView = (TextView)dialogView.findViewById(R.id.msg);
                  AlertDialog dialog = UiHelper.buildDialog(builder, dialogView, false);
                  closeView.setOnClickListener(new DialogDismissListener(dialog, 8));
                  dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                  dialog.show();
               }
            }
         }
      }
   }
}
