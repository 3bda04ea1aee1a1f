/*
 * Holds a row's label and input views for a RecyclerView; both fields start null and must be
 * assigned before use.
 */
package app.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class InputViewHolder extends RecyclerView.ViewHolder {
    public TextView label;
    public EditText input;

    public InputViewHolder(View itemView) {
        super(itemView);
    }
}
