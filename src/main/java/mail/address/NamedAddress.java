/*
 * Holds a required local part and an optional display name, stored as empty when null. equals and
 * hashCode use both fields, so a null name and an empty name count as the same. toString prints
 * the local part alone when there is no name, and otherwise the name in braces followed by the
 * local part.
 */
package mail.address;

import java.io.Serializable;

public final class NamedAddress implements Serializable {
    public String displayName;
    public String localPart;

    public NamedAddress(final String displayName, final String localPart) {
        if (localPart == null) {
            throw new IllegalArgumentException("Local part not allowed to be null");
        }

        this.displayName = displayName == null ? "" : displayName;
        this.localPart = localPart;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }

        if ( !(obj instanceof NamedAddress) ) {
            return false;
        }

        final NamedAddress na = (NamedAddress) obj;
        return this.localPart.equals(na.localPart) && this.displayName.equals(na.displayName);
    }

    @Override
    public String toString() {
        if (displayName.equals("")) {
            return localPart;
        }
        return new StringBuffer().append("{").append(displayName).append("}").append(localPart).toString();
    }

    @Override
    public int hashCode() {
        // Both fields are non-null after construction, so this XOR cannot throw.
        return displayName.hashCode() ^ localPart.hashCode();
    }
}
