// Stand-in for an internal of ExoPlayer that the app/ads/AppCallbacks fragment calls: the FLAC stream info.
package com.google.android.exoplayer2.extractor;

/**
 * Own stand-in for the FLAC stream info of the player's extractor: getSampleNumber gives the number of the sample
 * playing at a time (microseconds), kept between 0 and the last sample.
 */
public final class FlacStreamMetadata {
    public final int sampleRate;
    public final long totalSamples;

    public FlacStreamMetadata(int sampleRate, long totalSamples) {
        this.sampleRate = sampleRate;
        this.totalSamples = totalSamples;
    }

    public long getSampleNumber(long timeUs) {
        return Math.max(0, Math.min(timeUs * sampleRate / 1_000_000L, totalSamples - 1));
    }
}
