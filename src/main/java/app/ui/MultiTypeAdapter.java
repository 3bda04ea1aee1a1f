/*
 * RecyclerView adapter whose row layout and binding depend on kind. Kind 0 shows each item in a
 * disabled input row, kind 1 binds item and subtitle into a result-history row, and any other
 * value binds them into a two-text row. item and subtitle are read by the same position. The item
 * count always comes from item alone, so for kinds other than 0 subtitle needs at least as many
 * entries as item.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import newps.classic.R;

public final class MultiTypeAdapter extends RecyclerView.Adapter {

    public final int kind;

    public final ArrayList subtitle;

    public ArrayList item;

    /**
     * Both lists are kept by reference, so changes the caller later makes to them show up on the
     * next notify.
     */
    public MultiTypeAdapter(ArrayList item, ArrayList subtitle, int kind) {
        this.kind = kind;
        this.item = new ArrayList();
        new ArrayList();
        this.item = item;
        this.subtitle = subtitle;
    }

    /**
     * The single-list form fixes kind to 0 and gives subtitle a fresh empty list, which
     * onBindViewHolder then grows.
     */
    public MultiTypeAdapter(ArrayList item) {
        this.kind = 0;
        this.item = new ArrayList();
        this.subtitle = new ArrayList();
        this.item = item;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (kind) {
            case 0 -> {
                View view = androidx.fragment.app.UiHelper.inflate(parent, R.layout.betlayout, parent, false);
                InputViewHolder viewHolder = new InputViewHolder(view);
                viewHolder.label = view.findViewById(R.id.number);
                viewHolder.input = view.findViewById(R.id.amount);
                return viewHolder;
            }

            case 1 -> {
                View view = androidx.fragment.app.UiHelper.inflate(parent, R.layout.result_history, parent, false);
                ResultHistoryHolder viewHolder = new ResultHistoryHolder(view);
                viewHolder.resultText = view.findViewById(R.id.result);
                viewHolder.marketText = view.findViewById(R.id.market);
                return viewHolder;
            }

            default -> {
                View view = androidx.fragment.app.UiHelper.inflate(parent, R.layout.starline_result_layout, parent, false);
                TextViewHolder viewHolder = new TextViewHolder(view);
                viewHolder.primaryText = view.findViewById(R.id.name);
                viewHolder.secondaryText = view.findViewById(R.id.result);
                return viewHolder;
            }
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (kind) {
            case 0 -> {
                InputViewHolder viewHolder = (InputViewHolder) holder;
                // Appends "0" on every bind, so subtitle grows by one entry each time any row is
                // bound.
                subtitle.add("0");
                viewHolder.label.setVisibility(View.GONE);
                // Focus, enabled state and clicks are all switched off, so the field only displays
                // the item text.
                viewHolder.input.setFocusable(false);
                viewHolder.input.setEnabled(false);
                viewHolder.input.setClickable(false);
                viewHolder.input.setText((CharSequence) item.get(position));
                // Holders are marked non-recyclable, so each row keeps its own view instead of
                // being reused for another position.
                viewHolder.setIsRecyclable(false);
            }

            case 1 -> {
                ResultHistoryHolder viewHolder = (ResultHistoryHolder) holder;
                // The casts assume text entries, and a subtitle shorter than item throws
                // IndexOutOfBoundsException for the missing positions.
                viewHolder.marketText.setText((CharSequence) item.get(position));
                viewHolder.resultText.setText((CharSequence) subtitle.get(position));
            }

            default -> {
                TextViewHolder viewHolder = (TextViewHolder) holder;
                viewHolder.primaryText.setText((CharSequence) item.get(position));
                viewHolder.secondaryText.setText((CharSequence) subtitle.get(position));
            }
        }
    }

    @Override
    public final int getItemCount() {
        return switch (kind) {
            case 0 -> item.size();
            case 1 -> item.size();
            default -> item.size();
        };
    }
}
