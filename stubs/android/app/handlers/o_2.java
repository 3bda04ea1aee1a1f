// Stand-in for media3-ui's PlayerControlView.SettingsAdapter (private in the served 1.4.1); names as the code uses
// them. The bid list that ClickDispatcher also called o_2 is app.handlers.BetListAdapter.
package app.handlers;

import androidx.recyclerview.widget.RecyclerView;

public abstract class o_2 extends RecyclerView.Adapter {
    /** The sub-texts of the settings rows. */
    public String[] r;
}
