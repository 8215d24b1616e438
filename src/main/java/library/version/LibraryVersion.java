/*
 * Immutable name and version pair that rejects null for either value at construction and equals
 * any LibraryVersionInfo holding the same two values.
 */
package library.version;

import java.util.Objects;

/** Value implementation of {@link LibraryVersionInfo}. */
public final class LibraryVersion extends LibraryVersionInfo {
  public final String libraryName;
  public final String version;

  @Override
  public final String toString() {
    return new StringBuilder("LibraryVersion{libraryName=")
        .append(libraryName)
        .append(", version=")
        .append(version)
        .append("}")
        .toString();
  }

  public LibraryVersion(String libraryName, String version) {
    Objects.requireNonNull(libraryName, "Null libraryName");
    this.libraryName = libraryName;
    Objects.requireNonNull(version, "Null version");
    this.version = version;
  }

  @Override
  public final String getLibraryName() {
    return libraryName;
  }

  @Override
  public final String getVersion() {
    return version;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Equality goes through the getters of any LibraryVersionInfo, so other implementations with
    // equal values also match.
    if (o instanceof LibraryVersionInfo) {
      LibraryVersionInfo that = (LibraryVersionInfo) o;
      return libraryName.equals(that.getLibraryName()) && version.equals(that.getVersion());
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // The name hash is mixed with a constant and a multiplier before the XOR with the version
    // hash, so swapping name and version usually changes the result.
    return (libraryName.hashCode() ^ 0xf4243) * 1000003 ^ version.hashCode();
  }
}
