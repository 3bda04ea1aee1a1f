package app.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import newps.classic.R;

/**
 * One class serves two row layouts. kind is fixed by the constructor used and picks both the
 * layout in onCreateViewHolder and the binding in onBindViewHolder, so the two switches must stay
 * in step.
 */
public final class MarketListAdapter extends RecyclerView.Adapter {
    // 0: chart rows, 1: starline market rows
    public final int kind;
    public ArrayList items;
    public Context context;

    /**
     * This form selects kind 1 and leaves items and context null, so items must be assigned before
     * the list asks for a count.
     */
    public MarketListAdapter() {
        this.kind = 1;
    }

    public MarketListAdapter(Context context, ArrayList items) {
        this.kind = 0;
        new ArrayList();
        this.context = context;
        this.items = items;
    }

    @Override
    public final int getItemCount() {
        // Both kinds count the same list, giving one row per entry of items.
        switch (this.kind) {
            case 0:
                return items.size();
            default:
                return items.size();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (this.kind) {
            // The casts rely on onCreateViewHolder having built this holder for the same kind. The
            // two chart buttons differ only in the last listener argument, 0 or 1.
            case 0:
                ((ChartRowHolder) holder).marketText.setText((CharSequence) items.get(position));
                ((ChartRowHolder) holder).jodiButton.setOnClickListener(new ChartOpenClickListener(this, position, 0));
                ((ChartRowHolder) holder).panelButton.setOnClickListener(new ChartOpenClickListener(this, position, 1));
                return;
            default:
                LabelRowHolder labelHolder = (LabelRowHolder) holder;
                labelHolder.label.setText((CharSequence) items.get(position));
                labelHolder.container.setOnClickListener(new ItemClickListener(this, position, 2));
                labelHolder.setIsRecyclable(false);
                return;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (this.kind) {
            case 0:
                View itemView = androidx.fragment.app.UiHelper.inflate(parent, R.layout.chart_layout, parent, false);
                ChartRowHolder holder = new ChartRowHolder(itemView);

                holder.marketText = (TextView) itemView.findViewById(R.id.name);
                holder.jodiButton = (TextView) itemView.findViewById(R.id.jodi);
                holder.panelButton = (TextView) itemView.findViewById(R.id.panel);
                return holder;

            default:
                View view = androidx.fragment.app.UiHelper.inflate(parent, R.layout.market_starline_layout, parent, false);
                LabelRowHolder labelHolder = new LabelRowHolder(view);

                labelHolder.container = (RelativeLayout) view.findViewById(R.id.layout);
                labelHolder.label = (TextView) view.findViewById(R.id.name);
                TextView timeText = (TextView) view.findViewById(R.id.time);
                return labelHolder;
        }
    }
}
