package library.version;

import android.content.Context;

import dc.w_2;

/**
 * Component factory which creates the {@link LibraryVersionInfo} from the application
 * {@link Context}.
 */
public final class ContextVersionProvider implements dc.e_2 {
  public final String libraryName;
  public final LibraryVersionComponents.VersionExtractor versionExtractor;

  public ContextVersionProvider(
      String libraryName, LibraryVersionComponents.VersionExtractor versionExtractor) {
    this.libraryName = libraryName;
    this.versionExtractor = versionExtractor;
  }

  @Override
  public final Object b(dc.c_2 container) {
    String libraryName = this.libraryName;
    // The version is extracted on every call from the container's Context. A null result fails in
    // the LibraryVersion constructor.
    String versionInfo = versionExtractor.extract((Context) ((w_2) container).a(Context.class));
    return new LibraryVersion(libraryName, versionInfo);
  }
}
