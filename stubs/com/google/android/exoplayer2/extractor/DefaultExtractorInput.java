// Stand-in for an internal of ExoPlayer that the app/ebml/JsonElementWriter fragment calls: the default extractor input.
package com.google.android.exoplayer2.extractor;


import java.io.IOException;

/**
 * Own stand-in for the player's default extractor input; peekFully peeks bytes ahead without reading them.
 */
public abstract class DefaultExtractorInput implements ExtractorInput {
    public abstract boolean peekFully(byte[] target, int offset, int length, boolean allowEndOfInput) throws IOException;
}
