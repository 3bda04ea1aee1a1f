package app.ui;

import android.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sara777.androidmatkaa.jodi_bulk;

import app.handlers.BetListAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import newps.classic.R;

/**
 * Click handler for the bulk jodi screen. Mode 0 and 1 select a session, 2 adds a bet, 3 opens the
 * confirmation dialog, and anything else closes the screen.
 */
public final class JodiBulkClickListener implements View.OnClickListener {
    public final jodi_bulk activity;
    public final int mode;

    public JodiBulkClickListener(jodi_bulk jodiDigit,int mode) {
        this.activity = jodiDigit;
        this.mode = mode;
    }
    @Override
    public final void onClick(View view) {

        switch (this.mode)
        {
            case 0:
                ArrayList arrayList4 = this.activity.sessionList;
                ArrayList arrayList5 = this.activity.amountList;
                ArrayList arrayList6 = this.activity.numberList;
                this.activity.sessionType = 0;
                this.activity.openButton.setTextColor(this.activity.getResources().getColor(R.color.accent));
                this.activity.openButton.setBackground(this.activity.getResources().getDrawable(R.drawable.login_button_round));
                this.activity.closeButton.setTextColor(this.activity.getResources().getColor(R.color.md_white_1000));
                this.activity.closeButton.setBackground(this.activity.getResources().getDrawable(R.drawable.button_gray_round));
                // When the open session is not running (openStatus is not "1"), choosing OPEN
                // discards every pending bet and shows an empty list.
                if (!this.activity.openStatus.equals("1")) {
                    // The three lists are cleared together so they stay the same length.
                    arrayList6.clear();
                    arrayList5.clear();
                    arrayList4.clear();
                    BetListAdapter adapter = new BetListAdapter(arrayList6, arrayList5, arrayList4, this.activity);
                    androidx.fragment.app.UiHelper.setupList(1, this.activity.betRecycler);
                    this.activity.betRecycler.setAdapter(adapter);
                    adapter.notifyDataSetChanged();

                    break;
                }

                break;
            case 1:
                // Choosing CLOSE only restyles the buttons, so pending bets are kept.
                this.activity.sessionType = 1;
                this.activity.closeButton.setTextColor(this.activity.getResources().getColor(R.color.accent));
                this.activity.closeButton.setBackground(this.activity.getResources().getDrawable(R.drawable.login_button_round));
                this.activity.openButton.setTextColor(this.activity.getResources().getColor(R.color.md_white_1000));
                this.activity.openButton.setBackground(this.activity.getResources().getDrawable(R.drawable.button_gray_round));
                break;
            case 2:

                ArrayList arrayList = this.activity.sessionList;
                ArrayList arrayList2 = this.activity.amountList;
                ArrayList arrayList3 = this.activity.numberList;
                // The number must appear in validNumbers; free text is rejected even when it is
                // numeric.
                if (androidx.fragment.app.UiHelper.isEmpty(this.activity.numberInput) || !this.activity.validNumbers.contains(this.activity.numberInput.getText().toString())) {
                    this.activity.numberInput.setError("Enter valid number");
                    break;
                } else if (androidx.fragment.app.UiHelper.isEmpty(this.activity.amountInput) || androidx.fragment.app.UiHelper.parseNumber(this.activity.amountInput) < DialogHelper.minBidAmount || androidx.fragment.app.UiHelper.parseNumber(this.activity.amountInput) > DialogHelper.maxBidAmount) {
                    this.activity.amountInput.setError("Enter amount between " + DialogHelper.minBidAmount + " - " + DialogHelper.maxBidAmount);
                    break;
                } else {
                    // Number, amount and session are appended as one entry across three lists,
                    // which must stay aligned by index for BetListAdapter.
                    androidx.fragment.app.UiHelper.addAmount(this.activity.numberInput, arrayList3);
                    androidx.fragment.app.UiHelper.addAmount(this.activity.amountInput, arrayList2);
                    // Jodi bets carry no session, so an empty string keeps the session list the
                    // same length as the others.
                    if (this.activity.gameType.equals("jodi")) {
                        arrayList.add("");
                    } else if (this.activity.sessionType == 0) {
                        arrayList.add("OPEN");
                    } else {
                        arrayList.add("CLOSE");
                    }
                    BetListAdapter adapter2 = new BetListAdapter(arrayList3, arrayList2, arrayList, this.activity);
                    androidx.fragment.app.UiHelper.setupList(1, this.activity.betRecycler);
                    this.activity.betRecycler.setAdapter(adapter2);
                    // 0 is View.VISIBLE and 8 is View.GONE, so the submit bar only shows when at
                    // least one bet exists.
                    if (arrayList3.size() > 0) {
                        this.activity.bottomLayout.setVisibility(View.VISIBLE);
                    } else {
                        this.activity.bottomLayout.setVisibility(View.GONE);
                    }
                    TextView textView = this.activity.totalBidsText;
                    androidx.fragment.app.UiHelper.joinInto(arrayList3, new StringBuilder(), "", textView);
                    // The total is rebuilt from scratch on every add, e.g. amounts "10" and "25"
                    // give 35. A value that is not an integer makes parseInt throw
                    // NumberFormatException.
                    this.activity.totalAmount = 0;
                    for (int i3 = 0; i3 < arrayList2.size(); i3++) {
                        jodi_bulk twoDigitJodiActivity2 = this.activity;
                        twoDigitJodiActivity2.totalAmount = Integer.parseInt((String) arrayList2.get(i3)) + twoDigitJodiActivity2.totalAmount;
                    }
                    TextView textView2 = this.activity.totalAmountText;
                    androidx.fragment.app.UiHelper.setTotal(new StringBuilder(), this.activity.totalAmount, "", textView2);
                    // The inputs are cleared only after a successful add, so invalid entries stay
                    // editable alongside their error.
                    this.activity.numberInput.setText("");
                    this.activity.amountInput.setText("");
                    break;

                }
            case 3:
                ArrayList arrayList7 = this.activity.sessionList;
                ArrayList arrayList8 = this.activity.amountList;
                ArrayList arrayList9 = this.activity.numberList;
                // With no bets, submit does nothing.
                if (arrayList9.size() <= 0) {

                } else if (DialogHelper.hasEnoughWallet(this.activity, this.activity.totalAmount)) {
                    this.activity.numbersJoined = "";
                    this.activity.sessionsJoined = "";
                    // Joined with commas, e.g. numbers "12" and "34" become "12,34". Sessions are
                    // joined the same way, so entries line up by position.
                    this.activity.numbersJoined = TextUtils.join(",", arrayList9);
                    TextUtils.join(",", arrayList8);
                    this.activity.sessionsJoined = TextUtils.join(",", arrayList7);
                    android.app.AlertDialog.Builder builder3 = new android.app.AlertDialog.Builder(this.activity);
                    View inflate3 = LayoutInflater.from(this.activity).inflate(R.layout.bet_confirm, (ViewGroup) null);
                    builder3.setView(inflate3);
                    builder3.setCancelable(true);
                    final android.app.AlertDialog create3 = builder3.create();
                    TextView textView3 = inflate3.findViewById(R.id.title);
                    RecyclerView recyclerView = inflate3.findViewById(R.id.recycler);
                    TextView textView4 = inflate3.findViewById(R.id.total_bid);
                    TextView textView5 = inflate3.findViewById(R.id.total_amount);
                    View cancel = inflate3.findViewById(R.id.cancel);
                    View submit = inflate3.findViewById(R.id.submit);
                    TextView textView6 = inflate3.findViewById(R.id.before_deduction);
                    TextView textView7 = inflate3.findViewById(R.id.after_deduction);
                    Date time = Calendar.getInstance().getTime();
                    // The date uses the device locale's month abbreviation in the day-month-year
                    // form.
                    String format = new SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault()).format(time);
                    textView3.setText(this.activity.marketName + " - " + format);
                    textView4.setText("" + arrayList9.size());
                    textView5.setText("" + this.activity.totalAmount);
                    textView6.setText(DialogHelper.getWallet(this.activity));
                    textView7.setText(DialogHelper.getBalanceAfter(this.activity, this.activity.totalAmount));
                    ColumnListAdapter listAdapter = new ColumnListAdapter(arrayList9, arrayList8, arrayList7, 1);
                    recyclerView.setLayoutManager(new LinearLayoutManager(this.activity));
                    recyclerView.setAdapter(listAdapter);
                    submit.setOnClickListener(new ConfirmClick(this.activity, 19, create3));
                    cancel.setOnClickListener(new DismissDialogListener(create3, 15));
                    // A transparent window lets the rounded background of the layout show without
                    // the default dialog frame.
                    create3.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    create3.show();
                    break;
                } else {
                    // Insufficient balance shows an error dialog instead of the confirmation.
                    android.app.AlertDialog.Builder builder4 = new android.app.AlertDialog.Builder(this.activity);
                    View inflate4 = LayoutInflater.from(this.activity).inflate(R.layout.msg_dialog_error, (ViewGroup) null);
                    TextView textView8 = inflate4.findViewById(R.id.close);
                    TextView textView9 = inflate4.findViewById(R.id.msg);
                    final android.app.AlertDialog create4 = androidx.fragment.app.UiHelper.buildDialog(builder4, inflate4, false);
                    textView8.setOnClickListener(new DismissDialogListener(create4, 16));
                    create4.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    create4.show();
                    break;
                }
                break;
            default:
                int i = jodi_bulk.state;
                this.activity.finish();
                break;
        }


    }
}
