// Stand-in for an internal of ExoPlayer that the app/ebml fragments call: the extractor input.
package k6;

import java.io.IOException;

/**
 * Own stand-in for the player's extractor input: the bytes a media file is read from. e reads like
 * readFully, but returns false when allowEndOfInput is set and the input ends before the first byte.
 */
public interface i_2 {
    void readFully(byte[] target, int offset, int length) throws IOException;

    boolean e(byte[] target, int offset, int length, boolean allowEndOfInput) throws IOException;
}
