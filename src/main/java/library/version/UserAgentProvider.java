/*
 * Produces a user agent string of space-separated name/version tokens. The registered library
 * versions are joined once at construction, and the generator's shared set is appended on each
 * call. Reads of that set synchronize on the set itself, so code that adds to it must lock the
 * same object.
 */
package library.version;

import java.util.Collections;
import java.util.Iterator;
import java.util.Set;

public final class UserAgentProvider implements UserAgentSource {

  public final String baseUserAgent;
  public final WebViewSignalGenerator generator;

  public UserAgentProvider(Set<LibraryVersionInfo> libraryVersions, WebViewSignalGenerator generator) {
    // Joined once here, so later changes to the passed set are not reflected in baseUserAgent.
    baseUserAgent = joinLibraryVersions(libraryVersions);
    this.generator = generator;
  }

  /**
   * Returns the registered library versions, followed by the components held by the generator,
   * each in the format: {@code libraryName/libraryVersion}
   */
  @Override
  public final String getUserAgent() {
    Set<LibraryVersionInfo> signals;
    synchronized ((Set) generator.target) {
      signals = Collections.unmodifiableSet((Set<LibraryVersionInfo>) generator.target);
    }
    // With an empty generator set the base string is returned alone, with no trailing space.
    if (signals.isEmpty()) return baseUserAgent;
    Set<LibraryVersionInfo> current;
    synchronized ((Set) generator.target) {
      current = Collections.unmodifiableSet((Set<LibraryVersionInfo>) generator.target);
    }
    return baseUserAgent + ' ' + joinLibraryVersions(current);
  }

  public static String joinLibraryVersions(Set<LibraryVersionInfo> libraryVersions) {
    StringBuilder stringBuilder = new StringBuilder();
    for (Iterator<LibraryVersionInfo> it = libraryVersions.iterator(); it.hasNext(); ) {
      LibraryVersionInfo libraryVersion = it.next();
      stringBuilder.append(libraryVersion.getLibraryName());
      stringBuilder.append('/');
      stringBuilder.append(libraryVersion.getVersion());
      // A space goes only between tokens: for example, {a/1, b/2} gives "a/1 b/2", in the set's
      // iteration order, and an empty set gives an empty string.
      if (it.hasNext()) {
        stringBuilder.append(' ');
      }
    }
    return stringBuilder.toString();
  }
}
