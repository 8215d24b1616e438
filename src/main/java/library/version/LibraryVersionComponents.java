package library.version;

import android.content.Context;

import components.Dependency;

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
  public static components.Component<?> createConstant(String name, String version) {
    // Built eagerly, so a null name or version fails when the component is created rather than at
    // lookup.
    LibraryVersion libraryVersion = new LibraryVersion(name, version);
    components.Component.Builder builder = components.Component.builder(LibraryVersionInfo.class);
    builder.e = 1;
    builder.f = new components.ValueFactory(libraryVersion);
    return builder.b();
  }

  /**
   * Creates a component that registers a {@link LibraryVersionInfo} for UserAgent handling.
   *
   * <p>Use when the library version is queried from the application context.
   */
  public static components.Component<?> createFromContext(String name, VersionExtractor<Context> extractor) {
    components.Component.Builder builder = components.Component.builder(LibraryVersionInfo.class);
    builder.e = 1;
    // Declares Context.class for this component, the same type ContextVersionProvider fetches from
    // the container in b.
    builder.a(Dependency.c(Context.class));
    // The version is read later, when the component is created, not here.
    builder.f = new ContextVersionProvider(name, extractor);
    return builder.b();
  }
}
