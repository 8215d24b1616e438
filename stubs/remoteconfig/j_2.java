// Stand-in for an internal of Firebase Remote Config that the app/ads/CallbackRouter fragment calls: a config file.
package remoteconfig;

import android.content.Context;

/**
 * Own stand-in for a remote config file: a is the context whose files hold it, b its name.
 */
public final class j_2 {
    public final Context a;
    public final String b;

    public j_2(Context context, String fileName) {
        this.a = context;
        this.b = fileName;
    }
}
