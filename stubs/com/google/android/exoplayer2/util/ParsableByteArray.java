// Stand-in for an internal of ExoPlayer that the app/ebml/JsonElementWriter fragment calls: the parsable byte array.
package com.google.android.exoplayer2.util;

/**
 * Own stand-in for the player's parsable byte array: data holds the bytes.
 */
public final class ParsableByteArray {
    public final byte[] data;

    public ParsableByteArray(int size) {
        this.data = new byte[size];
    }
}
