// Stand-in for the Kotlin Pair that the app/activityresult fragment calls.
package common;

/**
 * Two values kept together.
 */
public final class Pair {
    public final Object first;
    public final Object second;

    public Pair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
