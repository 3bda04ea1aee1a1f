/*
 * Toggles a passbook row's detail view between hidden and shown when clicked, and loads the
 * matching up or down arrow into the row's icon through Glide using the adapter's context. The
 * adapter and the row are fixed at construction, so each listener acts on one holder, and both
 * kind branches run the same steps.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import newps.classic.R;

// Shows or hides a row's details and swaps its arrow icon.
public final class ExpandToggleListener implements View.OnClickListener {
    public final HistoryAdapter host;

    public final PassbookViewHolder row;
    /**
     * Kind 0 and every other value run identical code, so the value never changes the outcome.
     */
    public final int kind;

    public ExpandToggleListener(HistoryAdapter host, PassbookViewHolder row, int kind) {
        this.kind = kind;
        this.host = host;
        this.row = row;
    }


    @Override
    public void onClick(View view) {

        switch (kind) {

            case 0:

                Context context = (Context) host.context;
                PassbookViewHolder holder = row;
                View details = holder.exView;
                ImageView arrow = holder.expIcon;

                // Only GONE counts as collapsed. A details view that is INVISIBLE is treated as
                // open and set to GONE.
                if (details.getVisibility() == View.GONE) {
                    details.setVisibility(View.VISIBLE);

                    // Glide loads the drawable asynchronously, so the arrow may update a moment
                    // after the visibility flips.
                    Glide.with(context).load(R.drawable.up).into(arrow);

                } else {
                    details.setVisibility(View.GONE);
                    Glide.with(context).load(R.drawable.down).into(arrow);
                }
                break;


            default:


                context = (Context) host.context;
                holder = row;
                details = holder.exView;
                arrow = holder.expIcon;

                if (details.getVisibility() == View.GONE) {
                    details.setVisibility(View.VISIBLE);

                    Glide.with(context).load(R.drawable.up).into(arrow);

                } else {
                    details.setVisibility(View.GONE);
                    Glide.with(context).load(R.drawable.down).into(arrow);
                }


        }


    }
}
