// Stand-in for media3-ui's PlayerControlView.PlaybackSpeedAdapter (private in the served 1.4.1).
package app.handlers;

import androidx.recyclerview.widget.RecyclerView;

public abstract class PlaybackSpeedAdapter extends RecyclerView.Adapter {
}
