package library.version;

import android.content.Context;

import dc.l_2;

/** Convenience methods for creating version components. */
public final class LibraryVersionComponents {

  /** Extractor from the generic type to creates a version string. */
  public interface VersionExtractor<T> {
    String extract(T input);
  }

  /**
   * Creates a component that registers a {@link LibraryVersionInfo} for UserAgent handling.
   *
   * <p>Use when the library version is a constant value.
   */
  public static dc.b_2<?> createConstant(String name, String version) {
    // Built eagerly, so a null name or version fails when the component is created rather than at
    // lookup.
    LibraryVersion libraryVersion = new LibraryVersion(name, version);
    dc.b_2.b_3 builder = dc.b_2.c(LibraryVersionInfo.class);
    builder.e = 1;
    builder.f = new dc.a_2(libraryVersion);
    return builder.b();
  }

  /**
   * Creates a component that registers a {@link LibraryVersionInfo} for UserAgent handling.
   *
   * <p>Use when the library version is queried from the application context.
   */
  public static dc.b_2<?> createFromContext(String name, VersionExtractor<Context> extractor) {
    dc.b_2.b_3 builder = dc.b_2.c(LibraryVersionInfo.class);
    builder.e = 1;
    // Declares Context.class for this component, the same type ContextVersionProvider fetches from
    // the container in b.
    builder.a(l_2.c(Context.class));
    // The version is read later, when the component is created, not here.
    builder.f = new ContextVersionProvider(name, extractor);
    return builder.b();
  }
}
