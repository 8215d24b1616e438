// Stand-in for the injection Provider that the library/version/WebViewSignalGenerator fragment calls.
package id;

/**
 * Own stand-in for an injection provider: get() gives an instance.
 */
public interface a_2 {
    Object get();
}
