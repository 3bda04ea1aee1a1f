/*
 * Fills RecyclerView rows from six parallel string lists, with the row kind fixed by the viewType
 * given at construction. A viewType of 0 shows deposit requests with coloured statuses and a
 * receipt link. Any other value shows market rows with open and close times, an open or closed
 * status and a countdown to closing. Every list is read at the same position, so each must be at
 * least as long as the list getItemCount counts. Clicks go to ReceiptClickListener and
 * ResultClickHandler, which get the adapter, the position and an action number.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.handlers.ReceiptClickListener;

import androidx.core.content.ContextCompat;

import callbacks.CountdownListener;

import cn.iwgang.countdownview.CountdownView;

import com.bumptech.glide.Glide;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import androidx.recyclerview.widget.RecyclerView;

import newps.classic.R;


public final class RecordAdapter extends RecyclerView.Adapter {
    /**
     * In deposit rows labels hold amounts, fundIds fund ids, notes notes, dates dates, statuses
     * statuses and receipts receipt paths; in market rows labels are titles, fundIds results,
     * dates open times or "HOLIDAY", statuses close times, and notes and receipts hold "1" flags.
     */
    public ArrayList<String> dates = new ArrayList();
    public ArrayList<String> fundIds = new ArrayList();
    public ArrayList<String> labels = new ArrayList();
    public ArrayList<String> notes = new ArrayList();
    public ArrayList<String> receipts = new ArrayList();
    public ArrayList<String> statuses = new ArrayList();
    /**
     * Used instead of RecyclerView's own view type, so every row in one adapter has the same
     * layout.
     */
    public final int viewType;
    public final Context context;

    /**
     * Both branches store the same references, so the adapter shares the caller's lists, and the
     * caller's later changes show on the next bind.
     */
    public RecordAdapter(
            Context context, ArrayList<String> labels, ArrayList<String> fundIds,
            ArrayList<String> notes, ArrayList<String> dates, ArrayList<String> statuses,
            ArrayList<String> receipts, int viewType) {
        this.viewType = viewType;
        switch (viewType) {
            case 1:
                this.context = context;
                this.labels = labels;
                this.fundIds = fundIds;
                this.notes = notes;
                this.dates = dates;
                this.statuses = statuses;
                this.receipts = receipts;
                break;
            default:
                this.context = context;
                this.labels = labels;
                this.fundIds = fundIds;
                this.notes = notes;
                this.dates = dates;
                this.statuses = statuses;
                this.receipts = receipts;
                break;
        }
    }

    @Override
    public final int getItemCount() {
        // Deposits count labels and markets count fundIds; binding reads all six lists at each
        // position, so a shorter list throws IndexOutOfBoundsException.
        switch (viewType) {
            case 0: // Deposits
                return labels.size();
            default: // Games
                return fundIds.size();
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Switches on the field; the viewType parameter is ignored.
        switch (this.viewType) {
            case 0: // Deposits
                // attachToRoot is false so RecyclerView attaches the row itself while layout
                // params still come from the parent.
                @SuppressLint("InflateParams") View depositsView = LayoutInflater.from(parent.getContext()).inflate(R.layout.deposit_requests, parent, false);
                DepositRequestViewHolder historyViewHolder = new DepositRequestViewHolder(depositsView);
                historyViewHolder.dateText = depositsView.findViewById(R.id.date);
                historyViewHolder.amountText = depositsView.findViewById(R.id.amount);
                historyViewHolder.statusText = depositsView.findViewById(R.id.status);
                historyViewHolder.noteText = depositsView.findViewById(R.id.note);
                historyViewHolder.pendingView = depositsView.findViewById(R.id.pending);
                historyViewHolder.statusImage = depositsView.findViewById(R.id.status_image);
                historyViewHolder.fundIdText = depositsView.findViewById(R.id.fund_id);
                historyViewHolder.receiptText = depositsView.findViewById(R.id.receipt);
                return historyViewHolder;

            default: // Games
                @SuppressLint("InflateParams") View gamesView = LayoutInflater.from(parent.getContext()).inflate(R.layout.result_layout, parent, false);
                GameViewHolder gameViewHolder = new GameViewHolder(gamesView);
                gameViewHolder.titleText = gamesView.findViewById(R.id.name);
                gameViewHolder.playImage = gamesView.findViewById(R.id.play_image);
                gameViewHolder.subtitleText = gamesView.findViewById(R.id.result);
                gameViewHolder.openTimeText = gamesView.findViewById(R.id.open_time);
                gameViewHolder.closeTimeText = gamesView.findViewById(R.id.close_time);
                gameViewHolder.playGameLayout = gamesView.findViewById(R.id.play_game);
                LinearLayout layout = gamesView.findViewById(R.id.layout);
                gameViewHolder.statusText = gamesView.findViewById(R.id.status);
                gameViewHolder.countdownView = gamesView.findViewById(R.id.timer);
                gameViewHolder.chartLayout = gamesView.findViewById(R.id.chart);
                return gameViewHolder;
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        switch (viewType) {
            case 0: // Deposits
                DepositRequestViewHolder historyViewHolder = (DepositRequestViewHolder) holder;
                TextView date = historyViewHolder.dateText;
                View layout = historyViewHolder.receiptText;
                ImageView imageView = historyViewHolder.statusImage;
                date.setText(dates.get(position));
                historyViewHolder.amountText.setText(labels.get(position));
                historyViewHolder.noteText.setText(notes.get(position));
                historyViewHolder.fundIdText.setText(fundIds.get(position));
                TextView amount = historyViewHolder.statusText;
                amount.setText(statuses.get(position));

                // An empty receipt or the bare "uploads/" prefix hides the receipt view; otherwise
                // it is shown again and its listener is replaced, since a recycled row may have
                // been hidden earlier.
                if (receipts.get(position).equals("") || receipts.get(position).equals("uploads/")) {
                    layout.setVisibility(View.GONE);
                }
                else {
                    layout.setVisibility(View.VISIBLE);
                    layout.setOnClickListener(new ReceiptClickListener(this, position, 3));
                }
                // Exact, case-sensitive matches: "Pending" is yellow and "Completed" green, while
                // any other status, empty included, is red with the close icon.
                if (statuses.get(position).equals("Pending")) {
                    amount.setTextColor(context.getResources().getColor(R.color.md_yellow_700));
                    Glide.with(context).load(R.drawable.pending).into(imageView);
                } else if (statuses.get(position).equals("Completed")) {
                    amount.setTextColor(context.getResources().getColor(R.color.md_green_700));
                    Glide.with(context).load(R.drawable.success_green).into(imageView);
                } else {
                    amount.setTextColor(context.getResources().getColor(R.color.md_red_700));
                    Glide.with(context).load(R.drawable.close_icon).into(imageView);
                }
                break;

            default: // Games
                GameViewHolder gameViewHolder = (GameViewHolder) holder;
                TextView title = gameViewHolder.titleText;
                CountdownView countdownView = gameViewHolder.countdownView;
                View view = gameViewHolder.playGameLayout;
                ImageView icon = gameViewHolder.playImage;
                TextView status = gameViewHolder.statusText;
                title.setText(labels.get(position));
                gameViewHolder.subtitleText.setText(fundIds.get(position));
                gameViewHolder.openTimeText.setText(dates.get(position));
                gameViewHolder.closeTimeText.setText(statuses.get(position));
                gameViewHolder.chartLayout.setOnClickListener(new ResultClickHandler(this, position, 0));

                // The notes flag wins: notes "1" shows "Market is open", and receipts "1" alone
                // shows "Running for close"; either flag makes the row playable with action 1.
                if (receipts.get(position).equals("1") || notes.get(position).equals("1")) {
                    if (notes.get(position).equals("1")) {
                        status.setText("Market is open");
                    } else {
                        status.setText("Running for close");
                    }
                    status.setTextColor(context.getResources().getColor(R.color.md_black_1000));
                    // This second call overrides the black set just before, so open rows show
                    // green.
                    status.setTextColor(context.getResources().getColor(R.color.md_green_800));
                    view.setOnClickListener(new ResultClickHandler(this, position, 1));
                    icon.setColorFilter(ContextCompat.getColor(context, R.color.accent));

                    // Counts down to today's close time: today's date, formatted in the default
                    // locale, is joined to the statuses time and parsed with a US-locale 12-hour
                    // pattern, so the time must read like "09:30 PM". At 08:00 PM that gives
                    // 5,400,000 ms; a time already past gives a negative value.
                    Date currentTime = Calendar.getInstance().getTime();
                    DateFormat df = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
                    String formattedDate = df.format(currentTime);
                    String openingTime = new StringBuilder(formattedDate).append(" ").append(statuses.get(position)).toString();
                    System.out.println(labels.get(position));
                    System.out.println(openingTime);

                    SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy hh:mm aa", Locale.US);

                    try {
                        long millis = sdf.parse(openingTime).getTime() - System.currentTimeMillis();
                        countdownView.start(millis);
                        CountdownListener listener = new CountdownListener(26);
                        countdownView.setOnCountdownIntervalListener(1, listener);
                    } catch (ParseException e) {
                        // On a parse failure the stack trace prints and neither the countdown nor
                        // its listener is set.
                        e.printStackTrace();
                    }
                } else {
                    icon.setColorFilter(ContextCompat.getColor(context, R.color.back));
                    status.setText("Betting is Closed");
                    // Only this second text stays visible, and the red set two lines below
                    // overrides the white; action 2 goes to ResultClickHandler.
                    status.setText("Market close for today");
                    status.setTextColor(context.getResources().getColor(R.color.md_white_1000));
                    status.setTextColor(context.getResources().getColor(R.color.md_red_600));
                    view.setOnClickListener(new ResultClickHandler(this, position, 2));
                }
                // Checked last so it overrides the status text, colour and icon tint on holidays;
                // the click listener and any countdown set above remain.
                if (dates.get(position).equals("HOLIDAY")) {
                    icon.setColorFilter(ContextCompat.getColor(context, R.color.back));
                    status.setText("Closed due Holiday");
                    status.setTextColor(context.getResources().getColor(R.color.md_red_600));
                }
                break;
        }
    }
}
