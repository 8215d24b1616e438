// Stand-in for an internal of Compose that the app/draw fragment calls: the default density.
package defaults;

import units.DefaultDensity;

public final class Densities {
    /** Density 1 and font scale 1. */
    public static final DefaultDensity defaultDensity = new DefaultDensity(1f, 1f);
}
