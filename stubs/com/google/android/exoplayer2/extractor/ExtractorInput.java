// Stand-in for an internal of ExoPlayer that the app/ebml fragments call: the extractor input.
package com.google.android.exoplayer2.extractor;

import java.io.IOException;

/**
 * Own stand-in for the player's extractor input: the bytes a media file is read from. readFully with allowEndOfInput reads like
 * readFully, but returns false when allowEndOfInput is set and the input ends before the first byte.
 */
public interface ExtractorInput {
    void readFully(byte[] target, int offset, int length) throws IOException;

    boolean readFully(byte[] target, int offset, int length, boolean allowEndOfInput) throws IOException;
}
