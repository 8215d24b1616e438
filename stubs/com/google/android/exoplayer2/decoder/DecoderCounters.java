// Stand-in for an internal of ExoPlayer that the app/room/support runnables call: the decoder counters.
package com.google.android.exoplayer2.decoder;

/**
 * Own stand-in for the player's decoder counters; writers update them under its lock.
 */
public class DecoderCounters {
    public int decodedFrames;
}
