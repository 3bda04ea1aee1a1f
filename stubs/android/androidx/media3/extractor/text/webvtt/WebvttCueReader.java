// Stand-in for media3's WebvttCueParser settings and text parsing (internal to the served library, not reachable from outside it); names as the code uses them.
package androidx.media3.extractor.text.webvtt;

import android.text.Layout;
import android.text.SpannedString;

import java.util.List;

public final class WebvttCueReader {
    private WebvttCueReader() {
    }

    /** Reads "name:value" settings such as "align:start line:10% position:50%". */
    public static void parseCueSettingsList(String settings, WebvttCueBuilder builder) {
        for (String setting : settings.trim().split("\\s+")) {
            int colon = setting.indexOf(':');
            if (colon < 0) {
                continue;
            }
            String name = setting.substring(0, colon);
            String value = setting.substring(colon + 1);
            if (name.equals("align")) {
                builder.alignment = value.equals("start") || value.equals("left") ? Layout.Alignment.ALIGN_NORMAL
                        : value.equals("end") || value.equals("right") ? Layout.Alignment.ALIGN_OPPOSITE
                        : Layout.Alignment.ALIGN_CENTER;
            } else if ((name.equals("line") || name.equals("position")) && value.endsWith("%")) {
                float fraction = Float.parseFloat(value.substring(0, value.indexOf('%'))) / 100f;
                if (name.equals("line")) {
                    builder.line = fraction;
                } else {
                    builder.position = fraction;
                }
            }
        }
    }

    /** The cue text with its tags left out. */
    public static CharSequence parseCueText(String id, String markup, List styles) {
        // The id and styles are ignored and tags are dropped, whereas media3 turns tags and style
        // blocks into spans.
        return new SpannedString(markup.replaceAll("<[^>]*>", "").replace("&lt;", "<").replace("&gt;", ">")
                .replace("&nbsp;", " ").replace("&amp;", "&"));
    }
}
