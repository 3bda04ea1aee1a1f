// Stand-in for media3-ui's PlayerControlView.TrackSelectionAdapter (private in the served 1.4.1); names as the code
// uses them.
package app.handlers;

import androidx.recyclerview.widget.RecyclerView;

public abstract class TrackSelectionAdapter extends RecyclerView.Adapter {
    /** The PlayerControlView the adapter belongs to. */
    public PlayerControlsView controlView;
}
