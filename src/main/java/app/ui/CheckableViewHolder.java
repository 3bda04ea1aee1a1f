package app.ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * List row holding a check box and a label.
 */
public final class CheckableViewHolder extends RecyclerView.ViewHolder{
    public TextView label;
    public CheckBox checkBox;
    /**
     * label and checkBox are not set here and stay null until assigned.
     */
    public CheckableViewHolder(View itemView) {
        super(itemView);
    }
}
