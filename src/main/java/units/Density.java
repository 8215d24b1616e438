package units;

/**
 * The screen density and font scale that drawing sizes are converted with.
 */
public interface Density {
}
