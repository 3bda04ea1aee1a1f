package app.ui;

import android.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sara777.androidmatkaa.halfsangam;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import newps.classic.R;

/**
 * Kind 0 closes the screen. Any other kind checks the bid and opens the confirm dialog.
 */
public final class HalfSangamClickListener implements View.OnClickListener {

    public final halfsangam activity;

    public final int kind;

    public HalfSangamClickListener(halfsangam activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0 -> activity.finish();

            default -> {
                halfsangam activity = this.activity;

                ArrayList game = activity.sessionList;
                ArrayList points = activity.amountList;
                ArrayList open = activity.numberList;

                // Checks run in order: an empty number list is rejected first, and the wallet is
                // checked only after that.
                if (open.size() == 0) {
                    Toast.makeText(activity, "Please select A valid number", Toast.LENGTH_SHORT).show();
                } else if (!DialogHelper.hasEnoughWallet(
                        activity,
                        activity.totalAmount)) {
                    AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity);
                    LayoutInflater layoutInflaterAndroid = LayoutInflater.from(activity);
                    View loginLayout = layoutInflaterAndroid.inflate(R.layout.msg_dialog_error, null);
                    TextView btnOk = loginLayout.findViewById(R.id.close);
                    TextView txtMsg = loginLayout.findViewById(R.id.msg);

                    AlertDialog builder = androidx.fragment.app.UiHelper.buildDialog(alertDialog, loginLayout, false);
                    btnOk.setOnClickListener(new DismissDialogListener(builder, 14));
                    builder.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    builder.show();
                } else {
                    // The comma-joined strings are kept on the activity. For example, numbers
                    // 123,456 with sessions OPEN,CLOSE give "123,456" and "OPEN,CLOSE".
                    activity.numbersJoined = "";
                    activity.sessionsJoined = "";
                    activity.numbersJoined = TextUtils.join(",", open);
                    TextUtils.join(",", points);
                    activity.sessionsJoined = TextUtils.join(",", game);

                    AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity);
                    LayoutInflater layoutInflaterAndroid = LayoutInflater.from(activity);
                    View loginLayout = layoutInflaterAndroid.inflate(R.layout.bet_confirm, null);
                    alertDialog.setView(loginLayout);
                    alertDialog.setCancelable(true);
                    AlertDialog builder = alertDialog.create();
                    TextView title = loginLayout.findViewById(R.id.title);
                    RecyclerView recycler = loginLayout.findViewById(R.id.recycler);
                    TextView totalBid = loginLayout.findViewById(R.id.total_bid);
                    TextView totalAmount = loginLayout.findViewById(R.id.total_amount);
                    View cancel = loginLayout.findViewById(R.id.cancel);
                    View submit = loginLayout.findViewById(R.id.submit);
                    TextView balBefore = loginLayout.findViewById(R.id.before_deduction);
                    TextView balAfter = loginLayout.findViewById(R.id.after_deduction);
                    Calendar cal = Calendar.getInstance();
                    Date tm = cal.getTime();
                    // The date follows the device's default locale, so the month abbreviation
                    // changes with the phone language.
                    String mDate = new SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault()).format(tm);
                    title.setText(activity.marketName + " - " + mDate);
                    totalBid.setText(open.size() + "");
                    totalAmount.setText(activity.totalAmount + "");
                    balBefore.setText(DialogHelper.getWallet(activity));
                    balAfter.setText(DialogHelper.getBalanceAfter(activity, activity.totalAmount));
                    ColumnListAdapter adapter = new ColumnListAdapter(open, points, game, 1);
                    recycler.setLayoutManager(new LinearLayoutManager(activity));
                    recycler.setAdapter(adapter);
                    // Unlike the odd/even screen, the confirm listener receives this listener
                    // rather than the activity.
                    submit.setOnClickListener(new ConfirmClick(this, 18, builder));
                    cancel.setOnClickListener(new DismissDialogListener(builder, 13));
                    builder.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    builder.show();
                }
            }
        }
    }
}
