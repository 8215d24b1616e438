/*
 * Loads one ad into a cache, then reposts itself on the same Handler, so loads repeat every
 * intervalSeconds (30 gives 30000 ms).
 */
package app.ads;

import android.os.Handler;
import android.util.Log;

public final class LoadAdRunnable implements Runnable {
    public final AdCache cache;
    public final Handler handler;
    public final long intervalSeconds;

    public LoadAdRunnable(AdCache adCache, Handler handler, long intervalSeconds) {
        this.cache = adCache;
        this.handler = handler;
        this.intervalSeconds = intervalSeconds;
    }

    @Override
    public void run() {
        // Reposting sits in finally, so a load that throws still keeps the cycle going.
        try {
            // Load an ad
            cache.loadAd();
        } catch (Exception e) {
            Log.e("[AdsCache]", "Failed to load ad", e);
        } finally {
            // Schedule this runnable to run again after the reload interval
            handler.postDelayed(this, intervalSeconds * 1000);
        }
    }
}
