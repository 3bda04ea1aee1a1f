/*
 * A ViewHolder with three public text fields: the constructor only passes the view up, so they
 * stay null until assigned.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row holder with three text fields. They stay null until assigned elsewhere.
 */
public final class ChartRowHolder extends RecyclerView.ViewHolder {

    public TextView jodiButton;
    public TextView marketText;
    public TextView panelButton;

    public ChartRowHolder(View view) {
        super(view);
    }
}
