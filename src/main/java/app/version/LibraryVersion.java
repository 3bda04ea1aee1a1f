/*
 * Immutable pair of a library name and a version string, whose equality, hash and text form all
 * depend on both fields.
 */
package app.version;

import app.ui.Utils;

public final class LibraryVersion {
    public final String libraryName;
    public final String version;

    public LibraryVersion(String libraryName, String version) {
        this.libraryName = libraryName;
        // The version is required, so a null version fails construction with NullPointerException,
        // while the name is stored without any check.
        if(version != null) {
            this.version = version;
        } else {
            throw new NullPointerException("Null version");
        }
    }

    @Override
    public final boolean equals(Object o) {
        if(o == this) {
            return true;
        } else {
            if(o instanceof LibraryVersion) {
                LibraryVersion other = (LibraryVersion)o;
                // Two instances are equal only when both the name and the version strings are
                // equal by value.
                if(this.libraryName.equals(other.libraryName) && this.version.equals(other.version)) {
                    return true;
                }
            }

            return false;
        }
    }

    @Override
    public final int hashCode() {
        // Both fields feed the hash, so pairs that are equal under equals always get the same
        // hash.
        return (this.libraryName.hashCode() ^ 1000003) * 1000003 ^ this.version.hashCode();
    }

    @Override
    public final String toString() {
        return Utils.appendTwo((new StringBuilder("LibraryVersion{libraryName=")).append(this.libraryName).append(", version="), this.version, "}");
    }
}
