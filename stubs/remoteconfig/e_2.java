// Stand-in for an internal of Firebase Remote Config that the app/ads/CallbackRouter fragment calls: a config cache.
package remoteconfig;

import com.google.android.gms.tasks.Task;

/**
 * Own stand-in for a remote config cache: c is the task of its configs, b the file they are kept in.
 */
public final class e_2 {
    public Task<f_2> c;
    public final j_2 b;

    public e_2(Task<f_2> configs, j_2 storage) {
        this.c = configs;
        this.b = storage;
    }
}
