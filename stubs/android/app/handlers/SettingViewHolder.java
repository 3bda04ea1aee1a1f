// Stand-in for media3-ui's PlayerControlView.SettingViewHolder (private in the served 1.4.1); names as the code uses
// them.
package app.handlers;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SettingViewHolder extends RecyclerView.ViewHolder {
    /** The PlayerControlView the row belongs to. */
    public PlayerControlsView controlView;

    public SettingViewHolder(View itemView) {
        super(itemView);
    }
}
