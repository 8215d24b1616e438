// Stand-in for an internal of ExoPlayer that the app/room/support runnables call: Util's SDK level.
package d8;

import android.os.Build;

/**
 * Own stand-in for the player's Util: a is the device's SDK level.
 */
public final class f0_2 {
    public static final int a = Build.VERSION.SDK_INT;
}
