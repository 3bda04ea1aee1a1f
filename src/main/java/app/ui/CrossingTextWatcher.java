/*
 * Watches two fields on the crossing screen, chosen by mode. Mode 0 watches the digits field. It
 * reduces the typed text to its distinct characters and stores them in screen.input. It then fills
 * items with every ordered pair of those characters, shows them in a new list adapter, and updates
 * the total when an amount is entered. Other modes watch the amount field and set the total to the
 * distinct count squared times the amount, or blank it.
 */
package app.ui;

import android.text.Editable;
import android.text.TextWatcher;

import com.sara777.androidmatkaa.crossing;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class CrossingTextWatcher implements TextWatcher {

  public final int mode;
  public final crossing screen;

  public CrossingTextWatcher(crossing screen, int mode) {
     this.mode = mode;
    this.screen = screen;
  }

  @Override
  public void beforeTextChanged(final CharSequence s, int start, int count, int after) {

  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {

  }

  @Override
  public void afterTextChanged(Editable s) {
    switch(mode){
      case 0:
        ArrayList<String> items = screen.items;
        // Recompute only when the text differs from the last stored distinct string. This stops
        // repeated work when the same value comes back.
        if (s != null && s.length() > 0 && !screen.input.equals(s.toString())) {
          String text = s.toString();
          StringBuilder uniqueStr = new StringBuilder();

          // To store character count
          Map<Character, Integer> map = new HashMap<>();

          // convert text into charArray
          char[] charArray = text.toCharArray();
          for(char item : charArray){

            // if map contains char item
            if(map.containsKey(item)){
              int count = map.get(item);

              map.put(item, count + 1);
            }
            else{// put that char in map
              map.put(item, 1);
            }
          }

          items.clear();

          // traverse in map to add each distinct char to uniqueStr
          for(Map.Entry<Character, Integer> entry : map.entrySet()){

            uniqueStr.append(entry.getKey().toString());
          }
          screen.input = uniqueStr.toString();
          // This builds every ordered pair, including a character with itself. Three distinct
          // digits give 3 × 3 = 9 entries such as 11, 12 and 21.
          for (int i = 0; i < screen.input.length(); i++) {
            for (int j = 0; j < screen.input.length(); j++) {

              items.add("" + screen.input.charAt(i) + screen.input.charAt(j));

            }
          }


          RecyclerView.Adapter defaultAdapter = new MultiTypeAdapter(items);
          androidx.fragment.app.UiHelper.setupList(4, screen.recyclerView);
          screen.recyclerView.setAdapter(defaultAdapter);
          defaultAdapter.notifyDataSetChanged();
          screen.digitsText.setText(screen.input);
          if (!androidx.fragment.app.UiHelper.isEmpty(screen.amountField)) {
            // The total is pairs times amount: 3 digits with amount 10 gives 9 × 10 = 90. A
            // non-numeric amount makes parseInt throw NumberFormatException.
            screen.totalView.setText("" + screen.input.length() * screen.input.length() * Integer.parseInt(screen.amountField.getText().toString()));
          }
        }else if(s.toString().equals("")) {

          // Clearing the field empties the list but leaves screen.input, the digits text and the
          // total untouched.
          items.clear();

          RecyclerView.Adapter defaultAdapter = new MultiTypeAdapter(items);
          androidx.fragment.app.UiHelper.setupList(4, screen.recyclerView);
          screen.recyclerView.setAdapter(defaultAdapter);
          defaultAdapter.notifyDataSetChanged();

        }
        break;
      default:
        // In the amount field, 4 stored digits and amount 5 give 16 × 5 = 80. An empty amount or
        // no stored digits blanks the total.
        if (s != null && s.length() > 0) {
          if (screen.input != null && screen.input.length() > 0) {
            screen.totalView.setText("" + screen.input.length() * screen.input.length() * Integer.parseInt(s.toString()));
          } else {
            screen.totalView.setText("");
          }
        } else {
          screen.totalView.setText("");
        }
        break;

    }
  }
  }
