// Stand-in for an internal of Compose units that the app/draw fragment calls: the density.
package units;

/**
 * The screen density and font scale that drawing sizes are converted with.
 */
public interface Density {
}
