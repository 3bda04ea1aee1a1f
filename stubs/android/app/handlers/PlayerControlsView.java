// Stand-in for media3-ui's PlayerControlView as its settings clicks read it (player, settings window and adapters,
// full-screen and settings-window methods are private in the served 1.4.1); names as the code uses them.
package app.handlers;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import androidx.media3.common.Player;
import androidx.recyclerview.widget.RecyclerView;

public class PlayerControlsView extends FrameLayout {
    /** The player. */
    public Player player;
    /** The settings adapter. */
    public SettingsAdapter settingsAdapter;
    /** The settings popup. */
    public PopupWindow settingsWindow;
    /** The settings button. */
    public View settingsButton;
    /** The playback-speed adapter. */
    public PlaybackSpeedAdapter playbackSpeedAdapter;
    /** The audio-track adapter. */
    public TrackSelectionAdapter audioTrackAdapter;
    /** The settings window margin. */
    public int settingsWindowMargin;

    public PlayerControlsView(Context context) {
        super(context);
    }

    /** onFullScreenButtonClicked: no full-screen listener is set in this app, so nothing changes. */
    public static void onFullScreenButtonClicked(PlayerControlsView view) {
    }

    /** updateSettingsWindowSize: keeps the settings popup's size after a layout change. */
    public void updateSettingsWindowSize() {
        settingsWindow.update();
    }

    /** displaySettingsWindow: shows the settings popup under anchor. */
    public void displaySettingsWindow(RecyclerView.Adapter adapter, View anchor) {
        // The adapter is ignored, whereas media3 first shows it in the settings list and resizes
        // the popup.
        settingsWindow.showAsDropDown(anchor);
    }
}
