// Stand-in for an internal of Firebase Remote Config that the app/di/PurchaseFailedObserver fragment calls: the fetched and active config caches.
package remoteconfig;

import java.util.concurrent.Executor;

/**
 * Remote settings: the last fetched and the active set, and the executor their steps run on.
 */
public final class RemoteConfig {
    public final ConfigCache fetchedConfigsCache = new ConfigCache();
    public final ConfigCache activatedConfigsCache = new ConfigCache();
    public final Executor executor;

    public RemoteConfig(Executor executor) {
        this.executor = executor;
    }
}
