/*
 * Keeps the result and market text views of one result-history row for RecyclerView reuse; the
 * constructor only passes the item view to the base holder.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Two-line row holder; both text fields stay null until assigned.
 */
public final class ResultHistoryHolder extends RecyclerView.ViewHolder
{
    public TextView resultText, marketText;

    public ResultHistoryHolder(View itemView)
    {
        super(itemView);
    }
}
