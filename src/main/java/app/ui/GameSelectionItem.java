/*
 * Carries one game tile's icon resource, label and intent for the list that shows it. Both
 * constructors store the same three values, and the four-argument form differs only in accepting
 * an extra int.
 */
package app.ui;

import android.content.Intent;

/**
 * Immutable holder of a game tile: its icon, label and the intent it starts; every field is set
 * once at construction.
 */
public final class GameSelectionItem {

    public final Intent intent;
    public final String label;
    public final int iconRes;

    public GameSelectionItem(int iconRes, String label, Intent intent) {
        this.iconRes = iconRes;
        this.label = label;
        this.intent = intent;
    }

    // The trailing argument is ignored.
    public GameSelectionItem(int iconRes, String label, Intent intent, int unusedFlag) {
        this.iconRes = iconRes;
        this.label = label;
        this.intent = intent;
    }
}
