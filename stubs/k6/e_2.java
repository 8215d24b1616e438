// Stand-in for an internal of ExoPlayer that the app/ebml/JsonElementWriter fragment calls: the default extractor input.
package k6;

import java.io.IOException;

/**
 * Own stand-in for the player's default extractor input; o peeks bytes ahead without reading them.
 */
public abstract class e_2 implements i_2 {
    public abstract boolean o(byte[] target, int offset, int length, boolean allowEndOfInput) throws IOException;
}
