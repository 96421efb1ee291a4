/*
 * Holds an immutable pair of a library name and a version string, with equality and hashing based
 * on both fields. VersionComponent.create builds one for each reported value.
 */
package app.version;

import com.google.android.material.datepicker.g_2;

public final class LibraryVersion {
    public final String libraryName;
    public final String version;
    /**
     * Both arguments are required. The name is checked first, so passing two nulls reports "Null
     * libraryName".
     */
    public LibraryVersion(String libraryName, String version) {
        if (libraryName == null) {
            throw new NullPointerException("Null libraryName");
        } else {
            this.libraryName = libraryName;
            if (version == null) {
                throw new NullPointerException("Null version");
            } else {
                this.version = version;
            }
        }
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        } else {
            if (object instanceof LibraryVersion) {
                LibraryVersion libraryVersion = (LibraryVersion) object;
                return this.libraryName.equals(libraryVersion.libraryName) && this.version.equals(libraryVersion.version);
            }
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // The name hash is XORed with 1000003, multiplied by 1000003, then XORed with the version
        // hash. Equal pairs therefore always hash alike.
        return ((this.libraryName.hashCode() ^ 1000003) * 1000003) ^ this.version.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("LibraryVersion{libraryName=");
        sb.append(this.libraryName);
        sb.append(", version=");
        return g_2.j(sb, this.version, "}");
    }
}
