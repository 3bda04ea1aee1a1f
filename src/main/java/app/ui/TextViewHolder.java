/*
 * A RecyclerView row holder whose two text views start null and must be assigned by its creator.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class TextViewHolder extends RecyclerView.ViewHolder {
    public TextView primaryText;
    public TextView secondaryText;

    public TextViewHolder(View view) {
        super(view);
    }
}
