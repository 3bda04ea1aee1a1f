/*
 * Dispatches Android TextWatcher callbacks to one screen or widget chosen by type, casting target
 * to match. afterTextChanged drives the clear-text icon, the custom TextInputLayout's label,
 * counter and placeholder, the chat action button, and two case-insensitive list filters.
 * onTextChanged drives search view button state, a four-digit PIN check and the amount fields of
 * several bid screens. beforeTextChanged does nothing. Several amount branches call setText on the
 * field they watch, which re-enters onTextChanged before the outer call returns.
 */
package app.textinput;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import widget.SearchView;
import androidx.fragment.app.UiHelper;

import textfield.TextInputLayout;
import com.sara777.androidmatkaa.ChatScreen;
import com.sara777.androidmatkaa.LockScreen;
import com.sara777.androidmatkaa.MainActivity;
import com.sara777.androidmatkaa.MainScreen;
import com.sara777.androidmatkaa.OddEven;
import com.sara777.androidmatkaa.RedBracket;
import com.sara777.androidmatkaa.SpMotor;
import com.sara777.androidmatkaa.chart_menu;
import com.sara777.androidmatkaa.choice_pana_spdp;

import java.util.ArrayList;

import app.ui.DialogDismissListener;
import app.ui.DialogHelper;
import app.ui.MarketListAdapter;
import app.ui.Utils;

import androidx.recyclerview.widget.RecyclerView;

import newps.classic.R;

/** Shared TextWatcher; the work it does is picked by {@code type}. */
public final class InputTextWatcher implements TextWatcher {

    /**
     * Selects the branch in every callback. The target must be the class that branch casts to, or
     * a ClassCastException follows: 0 ClearTextIconDelegate, 1 TextInputLayout, 2 SearchView, 3
     * ChatScreen, 4 LockScreen, 5 MainScreen, 6 OddEven, 7 RedBracket, 8 SpMotor, 9 chart_menu,
     * and any other value choice_pana_spdp.
     */
    public final int type;
    /**
     * The object the active branch casts to; it stays fixed for the watcher's lifetime.
     */
    public final Object target;

    public InputTextWatcher(int type, Object target) {
        this.type=type;
        this.target=target;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        switch (type) {
            case 0:
                ClearTextIconDelegate clearTextDelegate = (ClearTextIconDelegate) target;
                // While suffix text is set the icon is left as it is; otherwise it animates toward
                // what shouldShowIcon reports.
                if (clearTextDelegate.textInputLayout.getSuffixText() == null) {
                    clearTextDelegate.animateIcon(ClearTextIconDelegate.shouldShowIcon(clearTextDelegate));
                }
                return;
            case 1:
                TextInputLayout textInputLayout = (TextInputLayout) target;
                textInputLayout.updateLabelState(!textInputLayout.restoringSavedState, false);
                if (textInputLayout.counterEnabled) {
                    // Counter and placeholder get the full current length, not the size of the
                    // change.
                    textInputLayout.updateCounter(editable.length());
                }
                if (textInputLayout.placeholderEnabled) {
                    textInputLayout.updatePlaceholderText(editable.length());
                    return;
                }
                return;
            case 2:
                return;
            case 3:
                ChatScreen chatScreen = (ChatScreen) target;
                // Empty or null text swaps the button to the mic image and clears hasText; any
                // character swaps to the send image, so typing one letter then deleting it toggles
                // twice.
                if (editable == null || editable.length() <= 0) {
                    chatScreen.actionButton.setImageDrawable(chatScreen.getDrawable(R.drawable.mic));
                    chatScreen.hasText = false;
                    return;
                }
                chatScreen.actionButton.setImageDrawable(chatScreen.getDrawable(R.drawable.send_img));
                chatScreen.hasText = true;

                return;
            case 4:
                return;
            case 5:
                MainScreen mainScreen = (MainScreen) target;
                // nameList and valueList are read by the same index, so they must be the same
                // length and order.
                ArrayList names = mainScreen.nameList;
                int index = 0;
                // Emptiness is tested on mainScreen.searchInput, while matching below uses the
                // changed text; an empty query shows the full list.
                if (UiHelper.isEmpty(mainScreen.searchInput)){
                    RecyclerView.Adapter adapter = new MarketListAdapter(mainScreen, names);
                    UiHelper.setupList(2, mainScreen.recyclerView);
                    mainScreen.recyclerView.setAdapter(adapter);
                    adapter.notifyDataSetChanged();

                }else {
                    ArrayList matchingNames = new ArrayList();
                    ArrayList matchingValues = new ArrayList();

                    while(index < names.size()) {
                        String name = (String) names.get(index);
                        // Case-insensitive substring match in the default locale: a query "ar"
                        // keeps "Star" and "ARC" but drops "Sun".
                        if (name.toLowerCase().contains(editable.toString().toLowerCase())) {
                            matchingNames.add((String) names.get(index));
                            matchingValues.add((String) mainScreen.valueList.get(index));
                        }
                        ++index;
                    }

                    // A new adapter is built on every change, and the list layout is set up again
                    // before it is attached.
                    RecyclerView.Adapter adapter = new MarketListAdapter(mainScreen, matchingNames);
                    UiHelper.setupList(2, mainScreen.recyclerView);
                    mainScreen.recyclerView.setAdapter(adapter);
                    adapter.notifyDataSetChanged();

                }
                return;
            case 6:
            case 7:
            case 8:
                // These types do their work in onTextChanged instead.
                break;
            case 9:
                chart_menu chartMenu = (chart_menu) target;
                ArrayList nameList = chartMenu.nameList;
                // This is the same filter as type 5, but without a parallel value list, and UiHelper.setupList
                // is passed 1 instead of 2.
                if (UiHelper.isEmpty(chartMenu.searchInput)){
                    RecyclerView.Adapter adapter = new MarketListAdapter(chartMenu, nameList);
                    UiHelper.setupList(1, chartMenu.recyclerView);
                    chartMenu.recyclerView.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                }else {
                    ArrayList matchingNames = new ArrayList();
                    for (int i = 0; i < nameList.size(); i++){
                        String name = (String) nameList.get(i);
                        if (name.toLowerCase().contains(editable.toString().toLowerCase())){
                            matchingNames.add((String) nameList.get(i));
                        }
                    }
                    RecyclerView.Adapter adapter = new MarketListAdapter(chartMenu, matchingNames);
                    UiHelper.setupList(1, chartMenu.recyclerView);
                    chartMenu.recyclerView.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                }
                break;
            default:
                return;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        switch (type) {
            case 0:
            case 1:
                return;
            case 2:
                SearchView searchView = (SearchView) this.target;
                // Reads the query from searchSrcText rather than the callback argument and stores
                // it as userQuery before the buttons are updated.
                CharSequence text = searchView.searchSrcText.getText();
                searchView.userQuery = text;
                boolean isEmpty = TextUtils.isEmpty(text);
                // The submit button is updated with whether any query text is present.
                searchView.updateSubmitButton(!isEmpty);
                // The second button is shown only while expanded with an empty query
                int visibility = View.VISIBLE;
                // Example: voice enabled, expanded and empty shows voice and hides go; typing one
                // letter makes isEmpty false, so voice becomes GONE and goButton is left as it
                // was.
                if (searchView.voiceButtonEnabled && !searchView.iconified && isEmpty) {
                    searchView.goButton.setVisibility(View.GONE);
                } else {
                    visibility = View.GONE;
                }
                searchView.voiceButton.setVisibility(visibility);
                searchView.updateCloseButton();
                searchView.updateSubmitArea();
                return;
            case 3:
                return;
            case 4:
                LockScreen lockScreen = (LockScreen) this.target;
                String pin = lockScreen.pinInput.getText().toString();
                // Acts only at exactly four characters; shorter or longer input is ignored.
                if (pin.length() == 4) {
                    // An unset PIN reads as the default "", so the first four digits entered
                    // become the stored PIN and the lock passes at once.
                    if (lockScreen.preferences.getString("mpin", "").equals("")) {
                        lockScreen.preferences.edit().putString("mpin", pin).apply();
                        lockScreen.preferences.edit().putString("is_pin_asked", "true").apply();
                        Intent intent = new Intent();
                        intent.putExtra("result", "lock_passed");
                        lockScreen.setResult(Activity.RESULT_OK, intent);
                        lockScreen.finish();
                    } else if (lockScreen.preferences.getString("mpin", "").equals(pin)) {
                        // An empty startSource returns the result to the caller; otherwise
                        // MainActivity is started in a new task with the stack above it cleared.
                        if (lockScreen.startSource.equals("")) {
                            Intent intent = new Intent();
                            intent.putExtra("result", "lock_passed");
                            lockScreen.setResult(Activity.RESULT_OK, intent);
                            lockScreen.finish();
                        } else {
                            Intent mainIntent = new Intent(lockScreen.getApplicationContext(), MainActivity.class);
                            mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            lockScreen.startActivity(mainIntent);
                            lockScreen.finish();
                        }
                    } else {
                        AlertDialog.Builder builder = new AlertDialog.Builder(lockScreen);
                        View dialogView = LayoutInflater.from(lockScreen).inflate(R.layout.msg_dialog_error, null);
                        TextView closeButton = dialogView.findViewById(R.id.close);
                        AlertDialog errorDialog = Utils.createDialog(dialogView.findViewById(R.id.msg), "MPin does not match !!", builder, dialogView, false);
                        closeButton.setOnClickListener(new DialogDismissListener(errorDialog, 11));
                        errorDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                        errorDialog.show();
                        // Clearing the field re-enters this method with length 0, which does
                        // nothing.
                        lockScreen.pinInput.setText("");
                    }
                }
                return;
            case 5:
                return;
            case 6:
                OddEven oddEven = (OddEven) this.target;
                // A lone "0" or "-" is wiped, so typing "0" or "-" as the first character leaves
                // the field empty.
                if (!charSequence.toString().isEmpty() && (charSequence.toString().equals("0") || charSequence.toString().equals("-"))) {
                    oddEven.amountInput.setText("");
                } else if (!charSequence.toString().isEmpty()) {
                    int amount = Integer.parseInt(charSequence.toString());
                    int limit = DialogHelper.maxBidAmount;
                    // Amounts above DialogHelper.maxBidAmount are rewritten to that limit. The
                    // rewrite re-enters this method and lands in the else branch, so the total
                    // comes from the clamped value.
                    if (amount > limit) {
                        oddEven.amountInput.setText("" + limit);
                    } else {
                        // The total is five times the field value, read back from amountInput: an
                        // entry of 20 shows 100.
                        oddEven.totalView.setText(String.valueOf(Integer.parseInt(oddEven.amountInput.getText().toString()) * 5));
                    }
                }
                return;
            case 7:
                RedBracket redBracket = (RedBracket) this.target;
                if (!charSequence.toString().isEmpty() && (charSequence.toString().equals("0") || charSequence.toString().equals("-"))) {
                    redBracket.amountInput.setText("");
                } else if (!charSequence.toString().isEmpty()) {
                    int bracketAmount = Integer.parseInt(charSequence.toString());
                    int bracketLimit = DialogHelper.maxBidAmount;
                    // Same clamp as the OddEven branch: over the limit rewrites the field, and the
                    // re-entered call computes the total.
                    if (bracketAmount > bracketLimit) {
                        redBracket.amountInput.setText("" + bracketLimit);
                    } else {
                        // The total is ten times the field value: an entry of 20 shows 200.
                        redBracket.totalView.setText(String.valueOf(Integer.parseInt(redBracket.amountInput.getText().toString()) * 10));
                    }
                }
                return;
            case 8:
                SpMotor spMotor = (SpMotor) this.target;
                if (!charSequence.toString().isEmpty() && (charSequence.toString().equals("0") || charSequence.toString().equals("-"))) {
                    // SpMotor and choice_pana_spdp only wipe a lone "0" or "-"; they apply no
                    // limit and compute no total here.
                    spMotor.amountInput.setText("");
                }
                return;
            case 9:
                return;
            default:
                choice_pana_spdp panaSpdp = (choice_pana_spdp) this.target;
                if (!charSequence.toString().isEmpty() && (charSequence.toString().equals("0") || charSequence.toString().equals("-"))) {
                    panaSpdp.amountInput.setText("");
                }
                return;
        }
    }
}
