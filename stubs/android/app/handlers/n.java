// Stand-in for media3-ui's PlayerControlView.SettingViewHolder (private in the served 1.4.1); names as the code uses
// them.
package app.handlers;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class n extends RecyclerView.ViewHolder {
    /** The PlayerControlView the row belongs to. */
    public t_2 J;

    public n(View itemView) {
        super(itemView);
    }
}
