// Stand-in for media3's WebVTT cue settings builder (WebvttCueParser.WebvttCueInfoBuilder) (internal to the served library, not reachable from outside it); names as the code uses them.
package g3;

import android.text.Layout;

import androidx.media3.common.text.Cue;

public class h_2 {
    /** The cue text. */
    public CharSequence c;
    public Layout.Alignment alignment;
    /** Line position as a fraction, or Cue.DIMEN_UNSET. */
    public float line = Cue.DIMEN_UNSET;
    /** Horizontal position as a fraction, or Cue.DIMEN_UNSET. */
    public float position = Cue.DIMEN_UNSET;

    /** The cue builder for these settings. */
    public Cue.Builder a() {
        Cue.Builder builder = new Cue.Builder().setTextAlignment(alignment);
        if (c != null) {
            builder.setText(c);
        }
        if (line != Cue.DIMEN_UNSET) {
            builder.setLine(line, Cue.LINE_TYPE_FRACTION);
        }
        if (position != Cue.DIMEN_UNSET) {
            builder.setPosition(position);
        }
        return builder;
    }
}
