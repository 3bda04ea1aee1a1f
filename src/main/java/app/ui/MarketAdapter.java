/*
 * Adapts parallel string lists of markets into rows, with a mode that picks one of three layouts,
 * the list that sets the row count and the meaning of each list. Modes 0 and 1 show timed rows,
 * with a "Running now" or "Closed for Today" status and a colored play icon. Modes 0 and 1 differ
 * in which list supplies the name, the subtitle and the open flag. The default mode shows a name
 * and a result on a green or red background. Each row's click listener is chosen by whether its
 * flag equals "1", and the row position is passed along so the listener can read the same lists.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.iwgang.countdownview.CountdownView;

import androidx.core.content.ContextCompat;

import java.io.Serializable;
import java.util.ArrayList;

import newps.classic.R;

import androidx.recyclerview.widget.RecyclerView;

public final class MarketAdapter extends RecyclerView.Adapter {
    public  ArrayList titles = new ArrayList();
    public  ArrayList  openFlags = new ArrayList();
    public ArrayList  results = new ArrayList();
    public  ArrayList  times = new ArrayList();
    /**
     * Declared Serializable so it can hold either the String from the first constructor or the
     * ArrayList from the second.
     */
    public final Serializable ids;
    public final Context context;

    // Constructor to initialize the adapter
    public MarketAdapter(Context context, String ids, ArrayList titles, ArrayList openFlags, ArrayList results, ArrayList times) {
        // ids is only a String here, and the fixed mode 2 binding never reads ids. This means the
        // ArrayList casts in modes 0 and 1 are never reached with this value.
        this.mode = 2;
        this.context = context;
        this.ids = ids;
        this.titles = titles;
        this.openFlags = openFlags;
        this.results = results;
        this.times = times;
    }
    /**
     * Both switch branches store the same references. mode only changes the count, the layout and
     * the binding.
     */
    public MarketAdapter(Context context, ArrayList titles, ArrayList openFlags, ArrayList results, ArrayList times, ArrayList ids, int mode) {
        this.mode = mode;
        switch (mode) {
            case 1:

                this.context = context;
                this.titles = titles;
                this.openFlags = openFlags;
                this.results = results;
                this.times = times;
                this.ids = ids;
                break;
            default:
                this.context = context;
                this.titles = titles;
                this.openFlags = openFlags;
                this.results = results;
                this.times = times;
                this.ids = ids;
        }


    }

    public final int mode;

    @Override
    public final int getItemCount() {
        // Mode 1 counts by times, while the others count by results. Every list that a mode reads
        // by position must be at least as long as its counting list.
        switch (this.mode) {
            case 0:
                return this.results.size();
            case 1:
                return this.times.size();
            default:
                return this.results.size();
        }
    }

    @Override // recycler.RecyclerAdapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
       View inflate;
       DelhiMarketViewHolder delhiHolder ;
       MarketRowHolder detailHolder ;
       MarketTimingViewHolder timingHolder ;
        // The layout and holder type chosen here must match the cast for the same mode in
        // onBindViewHolder.
        switch (this.mode) {
            case 0:
                View delhiView = androidx.fragment.app.UiHelper.inflate(viewGroup, R.layout.market_delhi_layout, viewGroup, false);
                 delhiHolder = new DelhiMarketViewHolder(delhiView);
                delhiHolder.container = delhiView.findViewById(R.id.layout);
                delhiHolder.titleText = delhiView.findViewById(R.id.time);
                delhiHolder.subtitleText = delhiView.findViewById(R.id.result);
                delhiHolder.amountText = delhiView.findViewById(R.id.status);
                CountdownView timer = delhiView.findViewById(R.id.timer);
                delhiHolder.statusText = delhiView.findViewById(R.id.name);
                delhiHolder.icon = delhiView.findViewById(R.id.play_image);
                return delhiHolder;
            case 1:
                inflate = androidx.fragment.app.UiHelper.inflate(viewGroup, R.layout.market_timing_layout, viewGroup, false);
                timingHolder = new MarketTimingViewHolder(inflate);
                timingHolder.container = inflate.findViewById(R.id.layout);
                timingHolder.titleView = inflate.findViewById(R.id.name);
                timingHolder.subtitleView = inflate.findViewById(R.id.result);
                timingHolder.valueView = inflate.findViewById(R.id.status);
                 timer = inflate.findViewById(R.id.timer);
                timingHolder.iconView = inflate.findViewById(R.id.play_image);
                return timingHolder;
            default:
                inflate = androidx.fragment.app.UiHelper.inflate(viewGroup, R.layout.market_layout, viewGroup, false);
                detailHolder = new MarketRowHolder(inflate);
                detailHolder.container = inflate.findViewById(R.id.layout);
                detailHolder.label = inflate.findViewById(R.id.name);
                detailHolder.value = inflate.findViewById(R.id.time);
                return detailHolder;
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder baseViewHolder, int position) {
       DelhiMarketViewHolder delhiHolder;
        MarketRowHolder detailHolder ;
        MarketTimingViewHolder timingHolder ;
        switch (this.mode) {
            case 0:
                 delhiHolder = (DelhiMarketViewHolder) baseViewHolder;
                TextView timeText = delhiHolder.titleText;
                ImageView playIcon = delhiHolder.icon;
                View row = delhiHolder.container;
                TextView statusText = delhiHolder.amountText;
                // In mode 0, results fills the time view, times fills the result view and ids
                // fills the name view, and openFlags decides the status.
                timeText.setText((String) this.results.get(position));
                delhiHolder.subtitleText.setText((String) this.times.get(position));
                delhiHolder.statusText.setText((String) ((ArrayList) this.ids).get(position));

                // Only the exact string "1" counts as open. The open row gets MarketClickListener
                // mode 0, and a closed row gets mode 1.
                if (((String) this.openFlags.get(position)).equals("1")) {
                    statusText.setText("Running now");
                    statusText.setTextColor(this.context.getResources().getColor(R.color.md_black_1000));
                    // The later setTextColor call decides the color: green when running and red
                    // when closed.
                    statusText.setTextColor(this.context.getResources().getColor(R.color.md_green_800));
                    row.setOnClickListener(new MarketClickListener(this,position,0));
                    playIcon.setColorFilter(ContextCompat.getColor(this.context, R.color.accent));
                } else {
                    row.setOnClickListener(new MarketClickListener(this,position,1));
                    statusText.setTextColor(this.context.getResources().getColor(R.color.md_red_800));
                    statusText.setText("Closed for Today");
                    statusText.setTextColor(this.context.getResources().getColor(R.color.md_red_800));
                    playIcon.setColorFilter(ContextCompat.getColor(this.context, R.color.play_fade));
                }
                // These holders are not reused by the RecyclerView, so each row keeps the listener
                // and colors bound here.
                delhiHolder.setIsRecyclable(false);
                return;
            case 1:
                MarketTimingViewHolder starlineHolder = (MarketTimingViewHolder) baseViewHolder;
                 timingHolder = starlineHolder;
                TextView nameText = starlineHolder.titleView;
                ImageView starlinePlayIcon = starlineHolder.iconView;
                View starlineRow = starlineHolder.container;
                TextView starlineStatusText = starlineHolder.valueView;
                // In mode 1 the roles move: openFlags supplies the name, ids supplies the subtitle
                // and results holds the "1" open flag.
                nameText.setText((String) this.openFlags.get(position));
                starlineHolder.subtitleView.setText((String) ((ArrayList) this.ids).get(position));
                if (((String) this.results.get(position)).equals("1")) {
                    starlineStatusText.setText("Running now");
                    starlineStatusText.setTextColor(this.context.getResources().getColor(R.color.md_black_1000));
                    starlineStatusText.setTextColor(this.context.getResources().getColor(R.color.md_green_800));
                    // Open rows get StarlineMarketClickListener mode 0, and closed rows get mode
                    // 1.
                    starlineRow.setOnClickListener(new StarlineMarketClickListener(this,position,0));
                    starlinePlayIcon.setColorFilter(ContextCompat.getColor(this.context, R.color.accent));
                } else {
                    starlineRow.setOnClickListener(new StarlineMarketClickListener(this,position,1));
                    starlineStatusText.setTextColor(this.context.getResources().getColor(R.color.md_green_800));
                    starlinePlayIcon.setColorFilter(ContextCompat.getColor(this.context, R.color.play_fade));
                    starlineStatusText.setText("Closed for Today");
                    // This last call leaves closed rows red, even though green was set earlier in
                    // the same branch.
                    starlineStatusText.setTextColor(this.context.getResources().getColor(R.color.md_red_600));
                }
                timingHolder.setIsRecyclable(false);
                return;
            default:
                MarketRowHolder marketRowHolder = (MarketRowHolder) baseViewHolder;
                detailHolder = marketRowHolder;
                TextView marketNameText = marketRowHolder.label;
                View marketRow = marketRowHolder.container;
                marketNameText.setText((String) this.titles.get(position));
                marketRowHolder.value.setText((String) this.results.get(position));
                // In the default mode, open rows turn green and use ItemClickListener mode 1.
                // Closed rows turn red and use ClosedMarketOrSubmitClickListener with 19 and this
                // adapter.
                if (((String) this.openFlags.get(position)).equals("1")) {
                    marketRow.setBackgroundColor(this.context.getResources().getColor(R.color.md_green_800));
                    marketRow.setOnClickListener(new ItemClickListener(this,position,1));
                } else {


                    marketRow.setOnClickListener(new app.handlers.ClosedMarketOrSubmitClickListener(19, this));
                    marketRow.setBackgroundColor(this.context.getResources().getColor(R.color.md_red_600));
                }
                detailHolder.setIsRecyclable(false);
                return;
        }


    }
}
