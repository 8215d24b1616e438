package a;

/**
 * Only selects a merged class's role constructor; it is never created.
 */
public final class a_2 {
    private a_2() {
    }
}
