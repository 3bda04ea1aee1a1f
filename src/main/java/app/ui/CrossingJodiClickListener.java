/*
 * Routes the taps of the CrossingJodi screen by a mode number fixed at construction. Modes 0 and 1
 * swap the highlighted and grey styles between the open and close buttons, and mode 0 also empties
 * the activity's number, amount and type lists when openAvailable is not "1". Mode 2 checks the
 * amount field against the DialogHelper bid range and passes each ticked digit to addDigit. Mode 3
 * joins the collected lists and shows a confirmation dialog, or an error dialog when the wallet
 * check fails; any other mode finishes the activity.
 */
package app.ui;

import android.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.handlers.BetListAdapter;

import com.sara777.androidmatkaa.CrossingJodi;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import newps.classic.R;

/**
 * Keeps only its mode and the activity; every read and write goes to the public fields of that
 * CrossingJodi, so several of these listeners with different modes can share one activity.
 */
public final class CrossingJodiClickListener implements View.OnClickListener {
   public final int mode;
   public final CrossingJodi jodiActivity;

   public CrossingJodiClickListener(CrossingJodi jodiActivity, int mode) {
      this.mode = mode;
      this.jodiActivity = jodiActivity;
   }

   @Override
   public void onClick(View view) {
      int mode = this.mode;
      CrossingJodi jodi = this.jodiActivity;
      switch(mode) {
      case 0: {
         ArrayList types = jodi.types;
         ArrayList amounts = jodi.amounts;
         ArrayList numbers = jodi.numbers;
         // Open gets the accent text and round login background, close the white text and grey
         // background; mode 1 applies the same pair the other way round.
         jodi.openButton.setTextColor(jodi.getResources().getColor(R.color.accent));
         jodi.openButton.setBackground(jodi.getResources().getDrawable(R.drawable.login_button_round));
         jodi.closeButton.setTextColor(jodi.getResources().getColor(R.color.md_white_1000));
         jodi.closeButton.setBackground(jodi.getResources().getDrawable(R.drawable.button_gray_round));
         // The lists are cleared in place, so anything else holding these same list objects sees
         // them empty too; when openAvailable equals "1" the buttons restyle but the collected
         // bids stay.
         if (!jodi.openAvailable.equals("1")) {
            numbers.clear();
            amounts.clear();
            types.clear();
            // A fresh adapter over the emptied lists replaces the old one so the list on screen
            // shows no rows.
            BetListAdapter adapter = new BetListAdapter(numbers, amounts, types, jodi);
            androidx.fragment.app.UiHelper.setupList(1, jodi.recyclerView);
            jodi.recyclerView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
         }
         break;
      }
      case 1:
         jodi.closeButton.setTextColor(jodi.getResources().getColor(R.color.accent));
         jodi.closeButton.setBackground(jodi.getResources().getDrawable(R.drawable.login_button_round));
         jodi.openButton.setTextColor(jodi.getResources().getColor(R.color.md_white_1000));
         jodi.openButton.setBackground(jodi.getResources().getDrawable(R.drawable.button_gray_round));
         break;
      case 2:
         // Accepts an amount from DialogHelper.minBid to maxBid, the range the error text names.
         if (!androidx.fragment.app.UiHelper.isEmpty(jodi.amountInput) && androidx.fragment.app.UiHelper.parseNumber(jodi.amountInput) >= DialogHelper.minBid && androidx.fragment.app.UiHelper.parseNumber(jodi.amountInput) <= DialogHelper.maxBid) {
            // Reached only after the amount passes the range check; boxes are tried in order 0 to
            // 9 and each ticked one calls addDigit once with its digit as a one-character string,
            // so ticking 3 and 7 gives addDigit("3") then addDigit("7").
            if (jodi.digit0.isChecked()) {
               jodi.addDigit("0");
            }

            if (jodi.digit1.isChecked()) {
               jodi.addDigit("1");
            }

            if (jodi.digit2.isChecked()) {
               jodi.addDigit("2");
            }

            if (jodi.digit3.isChecked()) {
               jodi.addDigit("3");
            }

            if (jodi.digit4.isChecked()) {
               jodi.addDigit("4");
            }

            if (jodi.digit5.isChecked()) {
               jodi.addDigit("5");
            }

            if (jodi.digit6.isChecked()) {
               jodi.addDigit("6");
            }

            if (jodi.digit7.isChecked()) {
               jodi.addDigit("7");
            }

            if (jodi.digit8.isChecked()) {
               jodi.addDigit("8");
            }

            if (jodi.digit9.isChecked()) {
               jodi.addDigit("9");
            }
         } else {
            // An empty, non-numeric or out-of-range amount ends here without adding any digit; the
            // message uses the same limits as the check.
            jodi.amountInput.setError("Enter amount between " + DialogHelper.minBid + " - " + DialogHelper.maxBid);
         }
         break;
      case 3: {
         ArrayList types = this.jodiActivity.types;
         ArrayList amounts = this.jodiActivity.amounts;
         ArrayList numbers = this.jodiActivity.numbers;
         // With no collected numbers the tap does nothing and no dialog appears.
         if (numbers.size() > 0) {
            // The activity's totalAmount is the value given to the wallet check and also the total
            // shown in the dialog.
            if (DialogHelper.hasEnoughWallet(this.jodiActivity, this.jodiActivity.totalAmount)) {
               this.jodiActivity.numbersJoined = "";
               this.jodiActivity.typesJoined = "";
               // Numbers and types are kept on the activity as comma-joined strings before the
               // dialog opens, so numbers "12" and "34" become "12,34".
               this.jodiActivity.numbersJoined = TextUtils.join(",", numbers);
               TextUtils.join(",", amounts);
               this.jodiActivity.typesJoined = TextUtils.join(",", types);
               AlertDialog.Builder builder = new AlertDialog.Builder(this.jodiActivity);
               View dialogView = LayoutInflater.from(this.jodiActivity).inflate(R.layout.bet_confirm, null);
               builder.setView(dialogView);
               builder.setCancelable(true);
               AlertDialog dialog = builder.create();
               TextView titleView = dialogView.findViewById(R.id.title);
               RecyclerView recycler = dialogView.findViewById(R.id.recycler);
               TextView totalBids = dialogView.findViewById(R.id.total_bid);
               TextView totalAmt = dialogView.findViewById(R.id.total_amount);
               TextView cancelBtn = dialogView.findViewById(R.id.cancel);
               TextView submitBtn = dialogView.findViewById(R.id.submit);
               TextView beforeDeduction = dialogView.findViewById(R.id.before_deduction);
               TextView afterDeduction = dialogView.findViewById(R.id.after_deduction);
               Date now = Calendar.getInstance().getTime();
               // The title shows the market name, a dash and today's date as day, short month name
               // and four-digit year, the month name in the device's default locale.
               SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault());
               String formattedDate = dateFormat.format(now);
               titleView.setText(this.jodiActivity.marketName + " - " + formattedDate);
               totalBids.setText("" + numbers.size());
               totalAmt.setText("" + this.jodiActivity.totalAmount);
               beforeDeduction.setText(DialogHelper.getWallet(this.jodiActivity));
               afterDeduction.setText(DialogHelper.getBalanceAfter(this.jodiActivity, this.jodiActivity.totalAmount));
               recycler.setLayoutManager(new LinearLayoutManager(this.jodiActivity));
               // The dialog lists the same three list objects, so its rows match the bids as they
               // stand at this tap.
               recycler.setAdapter(new ColumnListAdapter(numbers, amounts, types, 1));
               // Submit and cancel both hold this dialog instance, so what they do acts on the
               // confirmation shown here.
               submitBtn.setOnClickListener(new ConfirmClick(this.jodiActivity, 3, dialog));
               cancelBtn.setOnClickListener(new DialogDismissListener(dialog, 6));
               Window window = dialog.getWindow();
               // A transparent window background leaves only the inflated layout's own drawing
               // visible.
               window.setBackgroundDrawableResource(android.R.color.transparent);
               dialog.show();
            } else {
               // When the wallet check fails, the msg_dialog_error layout is shown instead, and
               // its close view dismisses that dialog.
               AlertDialog.Builder errorBuilder = new AlertDialog.Builder(this.jodiActivity);
               View errorView = LayoutInflater.from(this.jodiActivity).inflate(R.layout.msg_dialog_error, null);
               View closeView = (TextView) errorView.findViewById(R.id.close);
               TextView messageView = errorView.findViewById(R.id.msg);
               AlertDialog errorDialog = androidx.fragment.app.UiHelper.buildDialog(errorBuilder, errorView, false);
               closeView.setOnClickListener(new DialogDismissListener(errorDialog, 7));
               Window window = errorDialog.getWindow();
               window.setBackgroundDrawableResource(android.R.color.transparent);
               errorDialog.show();
            }
         }
         break;
      }
      default:
         // Every mode other than 0 to 3 closes the activity.
         this.jodiActivity.finish();
      }

   }
}
