/*
 * Handles clicks on the AllinOne screen, and the int type given at construction picks the action.
 * Type 0 checks the number and amount inputs, splits the typed number text into digit runs and
 * passes each run to AllinOne.addNumber. It then rebuilds the bet list and the totals. Any other
 * type finishes the activity. The listener reads and writes AllinOne's public fields directly, so
 * numbers, amounts, sessions and totalAmount are state it shares with the activity and with
 * addNumber.
 */
package app.ui;

import android.view.View;

import androidx.fragment.app.UiHelper;

import com.sara777.androidmatkaa.AllinOne;

import java.util.ArrayList;

import app.handlers.BetListAdapter;

public final class AllinOneClickListener implements View.OnClickListener {
  public final int type;
  public final AllinOne activity;

  public AllinOneClickListener(AllinOne activity, int type) {
    this.type = type;
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    switch (this.type) {
      case 0:
        AllinOne allinOne = this.activity;
        ArrayList<String> amounts = allinOne.amounts;
        ArrayList<String> numbers = allinOne.numbers;
        if (UiHelper.isEmpty(allinOne.numberInput)) {
          allinOne.numberInput.setError("Enter valid number");
        } else if (UiHelper.isEmpty(allinOne.amountInput) || UiHelper.parseNumber(allinOne.amountInput) < DialogHelper.minBidAmount || UiHelper.parseNumber(allinOne.amountInput) > DialogHelper.maxBidAmount) {
          allinOne.amountInput.setError("Enter amount between " + DialogHelper.minBidAmount + " - " + DialogHelper.maxBidAmount);
        } else {
          String typed = allinOne.numberInput.getText().toString().trim();
          StringBuilder sb = new StringBuilder();
          // Split the input on non-digit characters and add each digit run as a number
          for (int i = 0; i < typed.length(); i++) {
            char typedChar = typed.charAt(i);
            if (Character.isDigit(typedChar)) {
              sb.append(typedChar);
            } else if (sb.length() > 0) {
              AllinOne.addNumber(allinOne, sb.toString());
              sb.setLength(0);
            }
          }
          // The last digit run has no separator after it, so it is added here. For "12, 345" the
          // loop adds 12 at the comma and this step adds 345.
          if (sb.length() > 0) {
            AllinOne.addNumber(allinOne, sb.toString());
          }
          // A new adapter is built each time over the activity's lists, so the list shows every
          // entry that addNumber has added so far.
          BetListAdapter betListAdapter = new BetListAdapter(allinOne.numbers, allinOne.amounts, allinOne.sessions, allinOne);
          UiHelper.setupList(1, allinOne.recyclerView);
          allinOne.recyclerView.setAdapter(betListAdapter);
          // numbers is the same list object as allinOne.numbers, so its size already counts the
          // entries just added.
          if (numbers.size() > 0) {
            allinOne.submitView.setVisibility(View.VISIBLE);
          } else {
            allinOne.submitView.setVisibility(View.GONE);
          }
          StringBuilder countBuilder = new StringBuilder();
          UiHelper.joinInto(numbers, countBuilder, "", allinOne.totalBidsView);
          // The total is reset and then summed again over all amounts, so it never counts an entry
          // twice. Integer.parseInt throws if any stored amount is not integer text.
          allinOne.totalAmount = 0;
          for (int i = 0; i < amounts.size(); i++) {
            allinOne.totalAmount = Integer.parseInt(amounts.get(i)) + allinOne.totalAmount;
          }
          StringBuilder totalBuilder = new StringBuilder();
          UiHelper.setTotal(totalBuilder, allinOne.totalAmount, "", allinOne.totalAmountView);
          // Clearing both inputs and moving focus back to the number field readies the screen for
          // the next entry.
          allinOne.numberInput.setText("");
          allinOne.amountInput.setText("");
          allinOne.amountInput.clearFocus();
          allinOne.numberInput.requestFocus();
        }
        return;
      default:
        this.activity.finish();
        return;
    }
  }
}
