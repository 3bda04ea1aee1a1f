package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import java.util.List;

import newps.classic.R;

/**
 * Every element of items must be a TextFlag, since binding casts each one and throws on anything
 * else.
 */
public final class CheckItemListAdapter
        extends n3.b0_2 {
    public List items;

    @Override public final int a() {
        return items.size();
    }

    @Override public final void e(n3.z0_2 holder, int i) {
        CheckableViewHolder checkableViewHolder = (CheckableViewHolder) holder;
        TextFlag textFlag = (TextFlag) items.get(i);
        checkableViewHolder.label.setText(textFlag.text);
        checkableViewHolder.checkBox.setChecked(textFlag.enabled);
        // Each bind creates a fresh listener that carries this item and its position.
        checkableViewHolder.checkBox.setOnCheckedChangeListener(new CheckedChangeListener(this, textFlag, i));
    }

    @Override public final n3.z0_2 f(ViewGroup viewGroup, int i) {
        View view = androidx.fragment.app.s0_2.h(viewGroup, R.layout.item_checkbox, viewGroup, false);
        CheckableViewHolder checkableViewHolder = new CheckableViewHolder(view);
        checkableViewHolder.checkBox = (CheckBox) view.findViewById(R.id.checkbox);
        checkableViewHolder.label = (TextView) view.findViewById(R.id.textView);
        return checkableViewHolder;
    }
}
