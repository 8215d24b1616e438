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
