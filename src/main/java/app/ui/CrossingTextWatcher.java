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
  public final crossing crossingView;

  public CrossingTextWatcher(crossing crossingView, int mode) {
     this.mode = mode;
    this.crossingView = crossingView;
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
        ArrayList<String> items = crossingView.items;
        if (s != null && s.length() > 0 && !crossingView.input.equals(s.toString())) {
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
          crossingView.input = uniqueStr.toString();
          for (int i = 0; i < crossingView.input.length(); i++) {
            for (int j = 0; j < crossingView.input.length(); j++) {

              items.add("" + crossingView.input.charAt(i) + crossingView.input.charAt(j));

            }
          }


          RecyclerView.Adapter defaultAdapter = new MultiTypeAdapter(items);
          androidx.fragment.app.UiHelper.setupList(4, crossingView.recyclerView);
          crossingView.recyclerView.setAdapter(defaultAdapter);
          defaultAdapter.notifyDataSetChanged();
          crossingView.displayText.setText(crossingView.input);
          if (!androidx.fragment.app.UiHelper.isEmpty(crossingView.amountField)) {
            crossingView.resultView.setText("" + crossingView.input.length() * crossingView.input.length() * Integer.parseInt(crossingView.amountField.getText().toString()));
          }
        }else if(s.toString().equals("")) {

          items.clear();

          RecyclerView.Adapter defaultAdapter = new MultiTypeAdapter(items);
          androidx.fragment.app.UiHelper.setupList(4, crossingView.recyclerView);
          crossingView.recyclerView.setAdapter(defaultAdapter);
          defaultAdapter.notifyDataSetChanged();

        }
        break;
      default:
        if (s != null && s.length() > 0) {
          if (crossingView.input != null && crossingView.input.length() > 0) {
            crossingView.resultView.setText("" + crossingView.input.length() * crossingView.input.length() * Integer.parseInt(s.toString()));
          } else {
            crossingView.resultView.setText("");
          }
        } else {
          crossingView.resultView.setText("");
        }
        break;

    }
  }
  }
