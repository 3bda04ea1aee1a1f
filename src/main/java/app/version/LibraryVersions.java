/*
 * Builds a space-separated description once from a fixed set of versions at construction time. On
 * request, it extends that description with the versions currently held in the callback store's
 * shared set. toFullString copies that set while holding the set's own monitor, so other threads
 * may add entries between calls.
 */
package app.version;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public final class LibraryVersions {
    public final LibraryCallbacks store;
    public final String description;

    public LibraryVersions(Set<LibraryVersion> libraryVersions, LibraryCallbacks store) {
        this.description = formatLibraries(libraryVersions);
        this.store = store;
    }

    /**
     * Each entry is written as name/version with single spaces between entries. For example,
     * versions a 1 and b 2 give "a/1 b/2", in set iteration order, and an empty set gives "".
     */
    public static String formatLibraries(Set<LibraryVersion> libraryVersionSet) {
        StringBuilder builder = new StringBuilder();
        Iterator iterator = libraryVersionSet.iterator();

        while(iterator.hasNext()) {
            LibraryVersion libraryVersion = (LibraryVersion)iterator.next();
            builder.append(libraryVersion.libraryName);
            builder.append('/');
            builder.append(libraryVersion.version);
            if(iterator.hasNext()) {
                builder.append(' ');
            }
        }

        return builder.toString();
    }

    public final String toFullString() {
        String description = this.description;
        LibraryCallbacks store = this.store;
        Set registered;
        // The copy is made while holding the set's monitor, so other code that locks the same set
        // cannot change it during the copy.
        synchronized ((HashSet) store.delegate) {
            registered = Collections.unmodifiableSet(new HashSet((HashSet) store.delegate));
        }
        // With nothing registered, the description from construction is returned unchanged, with
        // no trailing space.
        if(registered.isEmpty()) {
            return description;
        } else {
            StringBuilder builder = new StringBuilder();
            builder.append(description);
            builder.append(' ');
            Set current;
            synchronized ((HashSet) store.delegate) {
                // This second copy is taken under a separate lock, so it reflects the set at this
                // moment, not at the check above.
                current = Collections.unmodifiableSet(new HashSet((HashSet) store.delegate));
            }
            return builder.append(formatLibraries(current)).toString();
        }
    }
}
