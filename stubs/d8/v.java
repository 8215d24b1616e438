// Stand-in for an internal of ExoPlayer that the app/ebml/JsonElementWriter fragment calls: the parsable byte array.
package d8;

/**
 * Own stand-in for the player's parsable byte array: a holds the bytes.
 */
public final class v {
    public final byte[] a;

    public v(int size) {
        this.a = new byte[size];
    }
}
