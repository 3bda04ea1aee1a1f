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

/**
 * The four lists run in parallel by position, so each must be at least as long as the list
 * getItemCount reads for the current mode.
 */
public final class MarketAdapter extends RecyclerView.Adapter {
    public  ArrayList titles = new ArrayList();
    public  ArrayList  openFlags = new ArrayList();
    public ArrayList  results = new ArrayList();
    public  ArrayList  times = new ArrayList();
    /**
     * In modes 0 and 1 this is cast to ArrayList, so only the list constructor suits those modes.
     */
    public final Serializable ids;
    public final Context context;

    // Constructor to initialize the adapter
    public MarketAdapter(Context context, String ids, ArrayList titles, ArrayList openFlags, ArrayList results, ArrayList times) {
        // A String ids is only safe here because the default mode never reads ids.
        this.mode = 2;
        this.context = context;
        this.ids = ids;
        this.titles = titles;
        this.openFlags = openFlags;
        this.results = results;
        this.times = times;
    }
    public MarketAdapter(Context context, ArrayList titles, ArrayList openFlags, ArrayList results, ArrayList times, ArrayList ids, int i) {
        this.mode = i;
        switch (i) {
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
        // Mode 1 counts times, while every other mode counts results.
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
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
       View inflate;
       DelhiMarketViewHolder itemViewHolder2 ;
       MarketRowHolder detailHolder ;
       MarketTimingViewHolder itemViewHolder ;
        // Each mode inflates its own layout, and the holder type must match what onBindViewHolder
        // casts to.
        switch (this.mode) {
            case 0:
                View inflate2 = androidx.fragment.app.UiHelper.inflate(viewGroup, R.layout.market_delhi_layout, viewGroup, false);
                 itemViewHolder2 = new DelhiMarketViewHolder(inflate2);
                itemViewHolder2.container = inflate2.findViewById(R.id.layout);
                itemViewHolder2.titleText = inflate2.findViewById(R.id.time);
                itemViewHolder2.subtitleText = inflate2.findViewById(R.id.result);
                itemViewHolder2.amountText = inflate2.findViewById(R.id.status);
                CountdownView timer = inflate2.findViewById(R.id.timer);
                itemViewHolder2.statusText = inflate2.findViewById(R.id.name);
                itemViewHolder2.icon = inflate2.findViewById(R.id.play_image);
                return itemViewHolder2;
            case 1:
                inflate = androidx.fragment.app.UiHelper.inflate(viewGroup, R.layout.market_timing_layout, viewGroup, false);
                itemViewHolder = new MarketTimingViewHolder(inflate);
                itemViewHolder.container = inflate.findViewById(R.id.layout);
                itemViewHolder.titleView = inflate.findViewById(R.id.name);
                itemViewHolder.subtitleView = inflate.findViewById(R.id.result);
                itemViewHolder.valueView = inflate.findViewById(R.id.status);
                 timer = inflate.findViewById(R.id.timer);
                itemViewHolder.iconView = inflate.findViewById(R.id.play_image);
                return itemViewHolder;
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
    public final void onBindViewHolder(RecyclerView.ViewHolder baseViewHolder, int i) {
       DelhiMarketViewHolder itemViewHolder2;
        MarketRowHolder detailHolder ;
        MarketTimingViewHolder itemViewHolder ;
        switch (this.mode) {
            case 0:
                 itemViewHolder2 = (DelhiMarketViewHolder) baseViewHolder;
                TextView textView = itemViewHolder2.titleText;
                ImageView imageView = itemViewHolder2.icon;
                View view = itemViewHolder2.container;
                TextView textView2 = itemViewHolder2.amountText;
                // In mode 0, results fills the title, times the subtitle and ids the status text,
                // while openFlags decides open or closed.
                textView.setText((String) this.results.get(i));
                itemViewHolder2.subtitleText.setText((String) this.times.get(i));
                itemViewHolder2.statusText.setText((String) ((ArrayList) this.ids).get(i));

                // Only the exact string "1" counts as open; any other value, including "0" or "",
                // shows the row as closed. A null element throws.
                if (((String) this.openFlags.get(i)).equals("1")) {
                    textView2.setText("Running now");
                    textView2.setTextColor(this.context.getResources().getColor(R.color.md_black_1000));
                    textView2.setTextColor(this.context.getResources().getColor(R.color.md_green_800));
                    // The third argument tells the listener whether the row was open (0) or closed
                    // (1).
                    view.setOnClickListener(new MarketClickListener(this,i,0));
                    imageView.setColorFilter(ContextCompat.getColor(this.context, R.color.accent));
                } else {
                    view.setOnClickListener(new MarketClickListener(this,i,1));
                    textView2.setTextColor(this.context.getResources().getColor(R.color.md_red_800));
                    textView2.setText("Closed for Today");
                    textView2.setTextColor(this.context.getResources().getColor(R.color.md_red_800));
                    imageView.setColorFilter(ContextCompat.getColor(this.context, R.color.play_fade));
                }
                // The holder is never recycled, so each row keeps its own listener and colours, at
                // the cost of a new holder per row.
                itemViewHolder2.setIsRecyclable(false);
                return;
            case 1:
                MarketTimingViewHolder itemViewHolder3 = (MarketTimingViewHolder) baseViewHolder;
                 itemViewHolder = itemViewHolder3;
                TextView textView3 = itemViewHolder3.titleView;
                ImageView imageView2 = itemViewHolder3.iconView;
                View view2 = itemViewHolder3.container;
                TextView textView4 = itemViewHolder3.valueView;
                // In mode 1 the roles of the lists shift: openFlags supplies the title and results
                // holds the "1" open flag.
                textView3.setText((String) this.openFlags.get(i));
                itemViewHolder3.subtitleView.setText((String) ((ArrayList) this.ids).get(i));
                if (((String) this.results.get(i)).equals("1")) {
                    textView4.setText("Running now");
                    textView4.setTextColor(this.context.getResources().getColor(R.color.md_black_1000));
                    textView4.setTextColor(this.context.getResources().getColor(R.color.md_green_800));
                    view2.setOnClickListener(new StarlineClickListener3(this,i,0));
                    imageView2.setColorFilter(ContextCompat.getColor(this.context, R.color.accent));
                } else {
                    view2.setOnClickListener(new StarlineClickListener3(this,i,1));
                    textView4.setTextColor(this.context.getResources().getColor(R.color.md_green_800));
                    imageView2.setColorFilter(ContextCompat.getColor(this.context, R.color.play_fade));
                    textView4.setText("Closed for Today");
                    textView4.setTextColor(this.context.getResources().getColor(R.color.md_red_600));
                }
                itemViewHolder.setIsRecyclable(false);
                return;
            default:
                MarketRowHolder detailHolder2 = (MarketRowHolder) baseViewHolder;
                detailHolder = detailHolder2;
                TextView textView5 = detailHolder2.label;
                View view3 = detailHolder2.container;
                textView5.setText((String) this.titles.get(i));
                detailHolder2.value.setText((String) this.results.get(i));
                // In the default mode an open row turns green and gets a click handler, while a
                // closed row turns red.
                if (((String) this.openFlags.get(i)).equals("1")) {
                    view3.setBackgroundColor(this.context.getResources().getColor(R.color.md_green_800));
                    view3.setOnClickListener(new ItemClickListener(this,i,1));
                } else {


                    view3.setOnClickListener(new com.google.android.material.datepicker.k_2(19, this));
                    view3.setBackgroundColor(this.context.getResources().getColor(R.color.md_red_600));
                }
                detailHolder.setIsRecyclable(false);
                return;
        }


    }
}
