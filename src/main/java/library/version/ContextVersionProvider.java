/*
 * Builds a LibraryVersion on request by taking the Context from the component container and
 * passing it to the extractor; the library name is fixed at construction.
 */
package library.version;

import android.content.Context;

import components.ComponentRuntime;

/**
 * Component factory which creates the {@link LibraryVersionInfo} from the application
 * {@link Context}.
 */
public final class ContextVersionProvider implements components.ComponentFactory {
  public final String libraryName;
  public final LibraryVersionComponents.VersionExtractor versionExtractor;

  public ContextVersionProvider(
      String libraryName, LibraryVersionComponents.VersionExtractor versionExtractor) {
    this.libraryName = libraryName;
    this.versionExtractor = versionExtractor;
  }

  @Override
  public final Object b(components.ComponentContainer container) {
    String libraryName = this.libraryName;
    // The container is cast to ComponentRuntime, so b works only with that type. Context must also
    // be a declared dependency, which createFromContext adds.
    String versionInfo = versionExtractor.extract((Context) ((ComponentRuntime) container).a(Context.class));
    return new LibraryVersion(libraryName, versionInfo);
  }
}
