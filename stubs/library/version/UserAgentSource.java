// Stand-in for an internal of Firebase's platform info that the library/version fragment calls: the user agent source.
package library.version;

/** Gives the user agent string built from the registered library versions. */
public interface UserAgentSource {
  String getUserAgent();
}
