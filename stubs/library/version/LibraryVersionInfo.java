// Stand-in for an internal of Firebase's platform info that the library/version fragment calls: a library's name and version.
package library.version;

/** A library's name and version, as the user agent lists them. */
public abstract class LibraryVersionInfo {
  public abstract String getLibraryName();

  public abstract String getVersion();
}
