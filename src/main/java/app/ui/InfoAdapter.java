/*
 * Feeds a RecyclerView from three parallel string lists, with one layout for the whole adapter,
 * fixed by the final viewType field. Type 0 renders payment options and shows the UPI, bank or QR
 * section only when that list's entry at the position is non-empty. Type 1 reuses the same lists
 * as history entries: qrUrls gives the date, upiIds the message and bankDetails the title. Binding
 * reads all three lists at each position, so each must be at least as long as the list that is
 * counted.
 */
package app.ui;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.UiHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import app.handlers.ReceiptClickListener;
import newps.classic.R;

/**
 * Shows manual payment options (view type 0) or notification history entries (view type 1).
 */
public final class InfoAdapter extends RecyclerView.Adapter {

    /**
     * Set by the chosen constructor; it, not the viewType argument of onCreateViewHolder, picks
     * the layout, so one adapter never mixes row kinds.
     */
    public final int viewType;
    public Context context;
    public ArrayList<String> qrUrls;
    public ArrayList<String> upiIds;
    public ArrayList<String> bankDetails;

    /**
     * Leaves context and all three lists null, so callers must assign the public fields before the
     * adapter is counted or bound.
     */
    public InfoAdapter() {
        this.viewType = 0;
    }

    @Override
    public final int getItemCount() {
        // Type 0 counts bankDetails and type 1 counts upiIds; for example, 3 bank entries give 3
        // rows, and upiIds and qrUrls then need at least 3 entries each.
        switch (this.viewType) {
            case 0:
                return this.bankDetails.size();
            default:
                return this.upiIds.size();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        switch (this.viewType) {
            case 0:
                PaymentOptionHolder holder = (PaymentOptionHolder) viewHolder;
                View qrView = holder.qrView;
                View bankView =  holder.bankView;
                View upiView = holder.upiView;
                ArrayList<String> qrUrls=this.qrUrls;
                ArrayList<String> bankDetails=this.bankDetails;
                ArrayList<String> upiIds = this.upiIds;
                // An empty string at a position hides that section, so a row can show any mix of
                // the three sections, including none.
                if (!upiIds.get(position).equals("")) {
                    holder.upiIdText.setText(this.upiIds.get(position));
                    // Each branch sets both states because holders are recycled.
                    upiView.setVisibility(View.VISIBLE);
                    holder.copyButton.setOnClickListener(new ItemClickListener(this,position,0));
                } else {
                    upiView.setVisibility(View.GONE);
                }
                if (!bankDetails.get(position).equals("")) {
                    // Bank details are parsed as HTML in compact mode.
                    holder.bankText.setText(Html.fromHtml(this.bankDetails.get(position), Html.FROM_HTML_MODE_COMPACT));
                    bankView.setVisibility(View.VISIBLE);
                } else {
                    bankView.setVisibility(View.GONE);
                }
                // QR images load from the stored URL as given, with no base address prepended.
                if (!qrUrls.get(position).equals("")) {
                    Glide.with(this.context).load(qrUrls.get(position)).into(holder.qrImage);
                    qrView.setVisibility(View.VISIBLE);
                } else {
                    qrView.setVisibility(View.GONE);
                }
                return;
            default:
                NotificationViewHolder historyHolder = (NotificationViewHolder) viewHolder;
                historyHolder.dateView.setText(this.qrUrls.get(position));
                TextView messageView = historyHolder.messageView;
                // Four dots are always appended, even to short or empty messages.
                messageView.setText(this.upiIds.get(position) + "....");
                TextView titleView = historyHolder.titleView;
                titleView.setText(this.bankDetails.get(position));
                // Marquee scrolling only runs on a single-line TextView that is selected, which is
                // why both are set here.
                titleView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                titleView.setSelected(true);
                titleView.setSingleLine(true);
                // The whole card is clickable and hands this adapter and the position to
                // ReceiptClickListener in mode 4.
                historyHolder.cardView.setOnClickListener(new ReceiptClickListener(this,position,4));
                return;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        switch (this.viewType) {
            case 0: {
                // Child views are looked up once here and kept in the holder, so binding does no
                // lookups.
                View view = UiHelper.inflate(viewGroup, R.layout.manual_payment, viewGroup, false);
                PaymentOptionHolder holder = new PaymentOptionHolder(view);
                TextView upiIdText = (TextView) view.findViewById(R.id.upi_id);
                holder.upiIdText = upiIdText;
                holder.upiView = (LinearLayout) view.findViewById(R.id.upi_view);
                holder.qrView = (LinearLayout) view.findViewById(R.id.qr_view);
                holder.bankView = (LinearLayout) view.findViewById(R.id.bank_view);
                holder.copyButton =  (TextView) view.findViewById(R.id.copy);
                holder.bankText = (TextView) view.findViewById(R.id.bank_text);
                holder.qrImage = (ImageView) view.findViewById(R.id.qr_image);
                return holder;
            }
            default: {
                // The history layout is inflated and its title, message, date and card views are
                // stored in the holder.
                View view = UiHelper.inflate(viewGroup, R.layout.notification_history, viewGroup, false);
                NotificationViewHolder historyHolder=new NotificationViewHolder(view);
                TextView titleText = (TextView) view.findViewById(R.id.title);
                historyHolder.titleView = titleText;
                historyHolder.messageView = (TextView) view.findViewById(R.id.message);
                historyHolder.dateView = (TextView) view.findViewById(R.id.date);
                TextView seeMoreText = (TextView) view.findViewById(R.id.see_more);
                historyHolder.cardView = (CardView) view.findViewById(R.id.layoutt);
                return historyHolder;
            }
        }
    }

    /**
     * The freshly created lists are replaced by the arguments, so the adapter reads the caller's
     * lists directly and later changes to them show after a notify call.
     */
    public InfoAdapter(Context context,ArrayList<String> qrUrls,ArrayList<String> upiIds,ArrayList<String> bankDetails) {
        this.viewType = 1;
        this.qrUrls = new ArrayList<>();
        this.upiIds = new ArrayList<>();
        new ArrayList<String>();
        this.context = context;
        this.qrUrls = qrUrls;
        this.upiIds = upiIds;
        this.bankDetails = bankDetails;
    }
}
