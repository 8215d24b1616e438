// Stand-in for an internal of Firebase Remote Config that the app/di/PurchaseFailedObserver fragment calls: a config cache (in memory).
package remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import configs.ConfigContainer;

/**
 * Holds one ConfigContainer; get and put answer through tasks.
 */
public final class ConfigCache {
    private ConfigContainer container;

    public synchronized Task<ConfigContainer> get() {
        return Tasks.forResult(container);
    }

    public synchronized Task<ConfigContainer> put(ConfigContainer container) {
        this.container = container;
        return Tasks.forResult(container);
    }
}
