// Stand-in for an internal of Compose units that the app/draw fragment calls: a fixed density.
package units;

/**
 * A fixed density and font scale.
 */
public final class DefaultDensity implements Density {
    public final float density;
    public final float fontScale;

    public DefaultDensity(float density, float fontScale) {
        this.density = density;
        this.fontScale = fontScale;
    }

    @Override
    public String toString() {
        return "DefaultDensity(density=" + density + ", fontScale=" + fontScale + ")";
    }
}
