/*
 * A list adapter whose fixed mode chooses the layout, holder type and binding for every row. Modes
 * 0 and 1 use the same conversation layout but different holder classes, and they pass 1 or 2 to
 * ReceiptClickListener. Any other mode shows an image and a title for each item and passes click
 * handling to ConfirmClick. Each bind restyles a row fully from its item's selected flag, so
 * recycled rows keep no leftover styling.
 */
package app.ui;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.handlers.ReceiptClickListener;

import java.util.ArrayList;

import newps.classic.R;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.UiHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Adapter for three row kinds chosen by mode: 0 and 1 bind OptionItem rows, and any other value
 * binds GameSelectionItem rows.
 */
public final class ItemListAdapter extends RecyclerView.Adapter {
    /**
     * The constructor never sets items or host. items must be assigned before the RecyclerView
     * asks for a count, or size() is called on null.
     */
    public ArrayList items;
    public AppCompatActivity host;
    
    /**
     * Fixed at construction, so a single adapter never mixes row kinds.
     */
    public final int mode;

    public ItemListAdapter(int mode) {
        this.mode = mode;
    }

    @Override
    public final int getItemCount() {
        // Each mode returns the same value, the size of items.
        switch (this.mode) {
            case 0:
                return this.items.size();
            case 1:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    @Override // recycler.RecyclerAdapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View rowView;
        ConversationViewHolder conversationHolder ;
        LayoutRowHolder layoutRowHolder ;
        // The holder class must match the cast in onBindViewHolder for the same mode. For example,
        // mode 1 returns a LayoutRowHolder, and that is what case 1 casts to.
        switch (this.mode) {
            case 0:
                View conversationView = UiHelper.inflate(viewGroup, R.layout.conversation_layout, viewGroup, false);
                conversationHolder = new ConversationViewHolder(conversationView);
                conversationHolder.nameText = (TextView) conversationView.findViewById(R.id.name);
                conversationHolder.lastMessageText = (TextView) conversationView.findViewById(R.id.lastmsg);
                conversationHolder.layout = (LinearLayout) conversationView.findViewById(R.id.chat);
                return conversationHolder;
            case 1:
                rowView = UiHelper.inflate(viewGroup, R.layout.conversation_layout, viewGroup, false);
                layoutRowHolder = new LayoutRowHolder(rowView);
                layoutRowHolder.titleText = (TextView) rowView.findViewById(R.id.name);
                layoutRowHolder.valueText = (TextView) rowView.findViewById(R.id.lastmsg);
                layoutRowHolder.container = (LinearLayout) rowView.findViewById(R.id.chat);
                return layoutRowHolder;
            default:
                rowView = UiHelper.inflate(viewGroup, R.layout.layout_item, viewGroup, false);
                ImageRowHolder imageRowHolder = new ImageRowHolder(rowView);
                imageRowHolder.image = (ImageView) rowView.findViewById(R.id.item_image);
                imageRowHolder.text = (TextView) rowView.findViewById(R.id.item_title);
                return imageRowHolder;
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder baseViewHolder, int position) {
        switch (this.mode) {
            case 0:
                ConversationViewHolder conversationHolder = (ConversationViewHolder) baseViewHolder;
                // The title reads as label followed by the value in brackets. For example, label
                // "A" and value "5" display as "A ( 5 )".
                conversationHolder.nameText.setText(((OptionItem) this.items.get(position)).label+ " ( " + ((OptionItem) this.items.get(position)).value + " )");
                conversationHolder.lastMessageText.setText(((OptionItem) this.items.get(position)).hint);
                LinearLayout chatLayout =  conversationHolder.layout;
                // The listener gets this adapter, the row position and mode 1. Mode 1 below passes
                // 2 instead.
                chatLayout.setOnClickListener(new ReceiptClickListener(this, position, 1));
                if (((OptionItem) this.items.get(position)).selected) {
                    TextView hintText = conversationHolder.lastMessageText;
                    // Bold marks the selected row, together with the
                    // #ffecec background.
                    hintText.setTypeface(hintText.getTypeface(), Typeface.BOLD);
                    chatLayout.setBackgroundColor(Color.parseColor("#ffecec"));
                    return;
                }
                // This is the unselected path. Typeface.create derives a normal face from the
                // current one, clearing bold left by an earlier selected bind. The background is
                // reset to white. Without this reset, a recycled view would stay bold on #ffecec.
                TextView hintText = conversationHolder.lastMessageText;
                hintText.setTypeface(Typeface.create(hintText.getTypeface(), Typeface.NORMAL));
                chatLayout.setBackgroundColor(Color.parseColor("#ffffff"));
                return;
            case 1:
                LayoutRowHolder layoutRowHolder = (LayoutRowHolder) baseViewHolder;
                layoutRowHolder.titleText.setText(((OptionItem) this.items.get(position)).label + " ( " + ((OptionItem) this.items.get(position)).value + " )");
                layoutRowHolder.valueText.setText(((OptionItem) this.items.get(position)).hint);
                LinearLayout rowLayout = layoutRowHolder.container;
                // This is the same selection styling as mode 0, but the click is tagged with mode
                // 2.
                rowLayout.setOnClickListener(new ReceiptClickListener( this,position,2));
                if (((OptionItem) this.items.get(position)).selected) {
                    TextView valueText = layoutRowHolder.valueText;
                    valueText.setTypeface(valueText.getTypeface(), Typeface.BOLD);
                    rowLayout.setBackgroundColor(Color.parseColor("#ffecec"));
                    return;
                }
                TextView valueText = layoutRowHolder.valueText;
                valueText.setTypeface(Typeface.create(valueText.getTypeface(), Typeface.NORMAL));
                rowLayout.setBackgroundColor(Color.parseColor("#ffffff"));
                return;
            default:
                ImageRowHolder imageRowHolder = (ImageRowHolder) baseViewHolder;
                // In the default mode every element must be a GameSelectionItem, or this cast
                // throws ClassCastException.
                GameSelectionItem gameItem = (GameSelectionItem) this.items.get(position);
                // iconRes is passed as a drawable resource id, so it must name a valid
                // drawable.
                imageRowHolder.image.setImageResource(gameItem .iconRes);
                imageRowHolder.text.setText(gameItem .label);
                // Each bind attaches a new ConfirmClick carrying this adapter, the value 5 and the
                // bound item.
                imageRowHolder .itemView.setOnClickListener(new ConfirmClick(this, 5, gameItem ));
                return;
        }
    }
}
