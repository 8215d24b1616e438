package dc;

/**
 * Own stand-in for a component container: what a factory may ask for.
 */
public interface c_2 {
}
