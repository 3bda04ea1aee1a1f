/*
 * Watches text fields on a jodi bulk-entry screen. For each edit, Android calls onTextChanged
 * before afterTextChanged: modes 0 and 1 act only in onTextChanged and rewrite amountInput, while
 * other modes act only in afterTextChanged. There, a number that matches validNumbers, together
 * with an amount at or above the minimum, appends one bid to the screen's parallel numbers,
 * amounts and types lists. The list view and totals are then rebuilt, and the number field is
 * cleared for the next entry.
 */
package app.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import com.sara777.androidmatkaa.jodi_bulk;

import java.util.ArrayList;

import androidx.fragment.app.UiHelper;
import app.handlers.BetListAdapter;

/**
 * Mode 0 blanks an amount of "0" or "-". Mode 1 caps the amount at maxBidAmount. Any other mode
 * adds a bid once the number is complete.
 */
public final class JodiTextWatcher implements TextWatcher {

   /**
    * Modes 0 and 1 write to amountInput; other modes read numberInput and amountInput.
    */
   public final int mode;
   public final jodi_bulk screen;

   public JodiTextWatcher(jodi_bulk screen, int mode) {
      this.mode = mode;
      this.screen = screen;
   }

   private final void skipEditable(Editable editable) {
   }

   private final void skipEditableChange(Editable editable) {
   }

   private final void skipTextBeforeChange(int start, int count, int after, CharSequence text) {
   }

   private final void skipTextCountChange(int start, int count, int after, CharSequence text) {
   }

   private final void skipTextOnChange(int start, int count, int after, CharSequence text) {
   }

   private final void skipTextAfterChange(int start, int count, int after, CharSequence text) {
   }

   @Override
   public final void afterTextChanged(Editable editable) {
      switch (this.mode) {
         case 0:
         case 1:
            break;
         default: {
            jodi_bulk activity = this.screen;
            ArrayList types = activity.types;
            ArrayList amounts = activity.amounts;
            ArrayList numbers = activity.numbers;
            // The whole text must equal an entry of validNumbers; e.g. if it held "45", typing "4"
            // would do nothing and "45" would add the bid.
            if (!UiHelper.isEmpty(activity.numberInput) && activity.validNumbers.contains(activity.numberInput.getText().toString())) {
               // The amount must be at least minBidAmount. Otherwise an error is shown and the
               // typed number stays.
               if (!UiHelper.isEmpty(activity.amountInput) && UiHelper.parseNumber(activity.amountInput) >= DialogHelper.minBidAmount) {
                  // One entry goes into each of the three lists here, keeping them aligned by
                  // index.
                  UiHelper.addAmount(activity.numberInput, numbers);
                  UiHelper.addAmount(activity.amountInput, amounts);
                  // Plain jodi bids get an empty type; other game types use sessionType, where 0
                  // gives OPEN and anything else CLOSE.
                  if (activity.gameType.equals("jodi")) {
                     types.add("");
                  } else if (activity.sessionType == 0) {
                     types.add("OPEN");
                  } else {
                     types.add("CLOSE");
                  }

                  BetListAdapter adapter = new BetListAdapter(activity.numbers, activity.amounts, activity.types, activity);
                  UiHelper.setupList(1, activity.recyclerView);
                  activity.recyclerView.setAdapter(adapter);
                  if (numbers.size() > 0) {
                     activity.bottomBar.setVisibility(View.VISIBLE);
                  } else {
                     activity.bottomBar.setVisibility(View.GONE);
                  }

                  TextView bidsView = activity.totalBids;
                  UiHelper.joinInto(numbers, new StringBuilder(), "", bidsView);
                  // The total is rebuilt from every stored amount, so it matches the list after
                  // each addition.
                  activity.totalAmount = 0;

                  for (int i = 0; i < amounts.size(); ++i) {
                     activity.totalAmount += Integer.parseInt((String)amounts.get(i));
                  }

                  TextView amountView = activity.totalAmountView;
                  UiHelper.setTotal(new StringBuilder(), activity.totalAmount, "", amountView);
                  // Clearing the number fires this watcher again with empty text, which fails the
                  // isEmpty test and adds nothing, so there is no loop.
                  activity.numberInput.setText("");
                  // Leaving here skips the error line below.
                  break;
               }
               // Reached when the number is valid but the amount is empty or below minBidAmount;
               // the upper bound is enforced only by a mode 1 watcher writing capped values to
               // amountInput.
               activity.amountInput.setError("Enter amount between " + DialogHelper.minBidAmount + " - " + DialogHelper.maxBidAmount);
            }
            break;
         }
      }

   }

   @Override
   public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
   }

   @Override
   public final void onTextChanged(CharSequence text, int start, int before, int count) {
      switch (this.mode) {
         case 0:
            // A lone "0" or "-" is cleared at once, so an amount cannot start as either; text such
            // as "05" or "10" is kept.
            if (!text.toString().isEmpty() && (text.toString().equals("0") || text.toString().equals("-"))) {
               // This fires the watcher again with empty text, which the isEmpty check ignores.
               this.screen.amountInput.setText("");
            }
            break;
         case 1:
            if (!text.toString().isEmpty()) {
               // Text that is not an int, such as a lone "-", is left alone. For example, if
               // maxBidAmount were 10000, typing 12000 would be replaced with "10000".
               int value;
               try {
                  value = Integer.parseInt(text.toString());
               } catch (NumberFormatException e) {
                  break;
               }
               int max = DialogHelper.maxBidAmount;
               if (value > max) {
                  // The new text fires this watcher again with a value equal to max, which is not
                  // greater than max, so the replacement happens once.
                  this.screen.amountInput.setText("" + max);
               }
            }
            break;
         default:
            break;
      }

   }
}
