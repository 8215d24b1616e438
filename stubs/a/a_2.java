// Stand-in for R8's constructor-marker class that selects a role of the merged app/ebml/JsonElementWriter fragment; never created.
package a;

/**
 * Only selects a merged class's role constructor; it is never created.
 */
public final class a_2 {
    private a_2() {
    }
}
