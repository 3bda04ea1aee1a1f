// Stand-in for media3's WebVTT cue settings builder (WebvttCueParser.WebvttCueInfoBuilder) (internal to the served library, not reachable from outside it); names as the code uses them.
package androidx.media3.extractor.text.webvtt;

import android.text.Layout;

import androidx.media3.common.text.Cue;

public class WebvttCueBuilder {
    /** The cue text. */
    public CharSequence text;
    public Layout.Alignment alignment;
    /** Line position as a fraction, or Cue.DIMEN_UNSET. */
    public float line = Cue.DIMEN_UNSET;
    /** Horizontal position as a fraction, or Cue.DIMEN_UNSET. */
    public float position = Cue.DIMEN_UNSET;

    /** The cue builder for these settings. */
    public Cue.Builder toCueBuilder() {
        // Unset alignment stays null here, whereas WebVTT defaults a cue's text alignment to
        // center.
        Cue.Builder builder = new Cue.Builder().setTextAlignment(alignment);
        if (text != null) {
            builder.setText(text);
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
