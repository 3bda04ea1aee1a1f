/*
 * Shows a list of labelled checkboxes, one row per TextFlag in items, with each item's text and
 * enabled flag. onCreateViewHolder inflates the checkbox row and looks up its two views once.
 * onBindViewHolder fills them and attaches a CheckItemToggleListener built from this adapter, the
 * item and its position.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.UiHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import newps.classic.R;

public final class CheckItemListAdapter
        extends RecyclerView.Adapter {
    /**
     * Must hold TextFlag objects and be set before the list is shown. A null list makes
     * getItemCount throw, and any other element type fails the cast in onBindViewHolder.
     */
    public List items;

    @Override public final int getItemCount() {
        return items.size();
    }

    @Override public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CheckableViewHolder checkableViewHolder = (CheckableViewHolder) holder;
        TextFlag textFlag = (TextFlag) items.get(position);
        checkableViewHolder.label.setText(textFlag.text);
        checkableViewHolder.checkBox.setChecked(textFlag.enabled);
        // A new listener replaces the old one on each bind, so a recycled row reports toggles for
        // the item it now shows.
        checkableViewHolder.checkBox.setOnCheckedChangeListener(new CheckItemToggleListener(this, textFlag, position));
    }

    @Override public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = UiHelper.inflate(viewGroup, R.layout.item_checkbox, viewGroup, false);
        CheckableViewHolder checkableViewHolder = new CheckableViewHolder(view);
        checkableViewHolder.checkBox = (CheckBox) view.findViewById(R.id.checkbox);
        checkableViewHolder.label = (TextView) view.findViewById(R.id.textView);
        return checkableViewHolder;
    }
}
