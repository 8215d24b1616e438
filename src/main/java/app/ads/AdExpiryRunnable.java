package app.ads;

import android.os.Handler;
import android.util.Log;

/**
 * Every 60 seconds, drops the oldest ad once it reaches expiryMs and loads a replacement.
 */
public final class AdExpiryRunnable implements Runnable {
    public final AdCache cache;
    public final long checkIntervalSeconds;
    public final long expiryMs;
    public final Handler handler;

    public AdExpiryRunnable(AdCache adCache, long expiryMs, Handler handler) {
        this.cache = adCache;
        this.expiryMs = expiryMs;
        this.checkIntervalSeconds = 60;
        this.handler = handler;
    }

    @Override
    public void run() {
        try {
            // Load a replacement when the oldest ad has expired
            if (cache.isExpired(expiryMs)) {
                cache.loadAd();
            }
        } catch (Exception e) {
            // Logged with its cause and not rethrown, so a failed check never takes down the looper.
            Log.e("[AdsCache]", "Failed to initiate AdExpiryChecker for " + cache.adUnitId, e);
        } finally {
            // Schedule this runnable to run again after the check interval
            handler.postDelayed(this, checkIntervalSeconds * 1000);
        }
    }
}
