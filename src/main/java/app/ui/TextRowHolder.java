/*
 * Wraps one RecyclerView row; all three text fields stay null until other code assigns them.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class TextRowHolder extends RecyclerView.ViewHolder {
    public TextView primaryText;
    public TextView secondaryText;
    public TextView tertiaryText;

    public TextRowHolder(View itemView) {
        super(itemView);
    }
}
