// Stand-in for media3's ExoPlayerImpl.ComponentListener (private in the served 1.4.1) as a listener event reads it:
// owner is the player, whose media metadata the event forwards; names as the code uses them.
package app.engine;

import androidx.media3.common.MediaMetadata;

public class ComponentListener {
    public final Owner owner;

    public ComponentListener(Owner owner) {
        this.owner = owner;
    }

    /** Stands in for ExoPlayerImpl (package-private): its current media metadata. */
    public static class Owner {
        public MediaMetadata mediaMetadata = MediaMetadata.EMPTY;
    }
}
