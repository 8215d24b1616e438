// Stand-in for an internal of the Google transport runtime (datatransport) that its event store names: the wire encoding.
package transport;

/**
 * The wire encoding of stored events, such as "proto".
 */
public final class Encoding {
    public final String name;

    private Encoding(String name) {
        this.name = name;
    }

    public static Encoding of(String name) {
        return new Encoding(name);
    }
}
