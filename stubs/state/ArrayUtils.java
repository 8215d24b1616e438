// Stand-in for a library helper that the app/util/CodeUtils fragment calls: a new int array.
package state;

public final class ArrayUtils {
    /** A new zero-filled array of size ints. */
    public static int[] allocate(int size) {
        return new int[size];
    }
}
