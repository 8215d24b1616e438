// Stand-in for an internal of Firebase Remote Config that the app/di/PurchaseFailedObserver fragment calls: one set of configs and its fetch time.
package configs;

import java.util.Map;

/**
 * One set of fetched remote settings and when it was fetched.
 */
public final class ConfigContainer {
    public final Map<String, String> configs;
    public final long fetchTime;

    public ConfigContainer(Map<String, String> configs, long fetchTime) {
        this.configs = configs;
        this.fetchTime = fetchTime;
    }
}
