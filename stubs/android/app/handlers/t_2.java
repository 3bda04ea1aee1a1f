// Stand-in for media3-ui's PlayerControlView as its settings clicks read it (player, settings window and adapters,
// full-screen and settings-window methods are private in the served 1.4.1); names as the code uses them.
package app.handlers;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import androidx.media3.common.Player;
import androidx.recyclerview.widget.RecyclerView;

public class t_2 extends FrameLayout {
    /** The player. */
    public Player t0;
    /** The settings adapter. */
    public o_2 r;
    /** The settings popup. */
    public PopupWindow w;
    /** The settings button. */
    public View L;
    /** The playback-speed adapter. */
    public l_2 s;
    /** The audio-track adapter. */
    public h_2 u;
    /** The settings window margin. */
    public int x;

    public t_2(Context context) {
        super(context);
    }

    /** onFullScreenButtonClicked: no full-screen listener is set in this app, so nothing changes. */
    public static void a(t_2 view) {
    }

    /** updateSettingsWindowSize: keeps the settings popup's size after a layout change. */
    public void q() {
        w.update();
    }

    /** displaySettingsWindow: shows the settings popup under anchor. */
    public void e(RecyclerView.Adapter adapter, View anchor) {
        w.showAsDropDown(anchor);
    }
}
