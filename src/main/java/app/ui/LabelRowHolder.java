/*
 * RecyclerView row holder with a label and a container layout; the constructor leaves both null
 * for the caller to set.
 */
package app.ui;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class LabelRowHolder extends RecyclerView.ViewHolder {
    public TextView label;
    public RelativeLayout container;
    public LabelRowHolder(View itemView) {
        super(itemView);
    }
}
