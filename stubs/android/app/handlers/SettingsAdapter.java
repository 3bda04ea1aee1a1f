// Stand-in for media3-ui's PlayerControlView.SettingsAdapter (private in the served 1.4.1); names as the code uses
// them.
package app.handlers;

import androidx.recyclerview.widget.RecyclerView;

public abstract class SettingsAdapter extends RecyclerView.Adapter {
    /** The sub-texts of the settings rows. */
    public String[] subTexts;
}
