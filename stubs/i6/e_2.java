// Stand-in for an internal of ExoPlayer that the app/room/support runnables call: the decoder counters.
package i6;

/**
 * Own stand-in for the player's decoder counters; writers update them under its lock.
 */
public class e_2 {
    public int decodedFrames;
}
