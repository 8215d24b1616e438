// Stand-in for the injection Provider that the library/version/WebViewSignalGenerator fragment calls.
package inject;

/**
 * Own stand-in for an injection provider: get() gives an instance.
 */
public interface Provider {
    Object get();
}
