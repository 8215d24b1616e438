package library.version;

import components.ComponentRuntime;

import java.util.Set;

/** Creates the {@link UserAgentSource} from all registered {@link LibraryVersionInfo} entries. */
public final class LibraryVersionRegistrar implements components.ComponentFactory {

  public static final LibraryVersionRegistrar INSTANCE = new LibraryVersionRegistrar();

  @Override
  public final Object b(components.ComponentContainer container) {
    // Every LibraryVersionInfo registered in the container, gathered as a set.
    Set libraryVersions = ((ComponentRuntime) container).f(LibraryVersionInfo.class);

    // Lazily created shared holder of the extra user agent components.
    WebViewSignalGenerator signalGenerator = WebViewSignalGenerator.instance;
    // Double-checked locking. The volatile instance field lets the unlocked first read see a fully
    // built generator, so every provider shares one set.
    if (signalGenerator == null) {
      synchronized (WebViewSignalGenerator.class) {
        signalGenerator = WebViewSignalGenerator.instance;
        if (signalGenerator == null) {
          signalGenerator = new WebViewSignalGenerator(0);
          WebViewSignalGenerator.instance = signalGenerator;
        }
      }
    }
    return new UserAgentProvider(libraryVersions, signalGenerator);
  }
}
