// Stand-in for an internal of Compose graphics that the app/draw fragment calls: the paint.
package graphics;

/**
 * How a shape is drawn.
 */
public class Paint {
}
