package graphics;

/**
 * How a shape is drawn.
 */
public class Paint {
}
