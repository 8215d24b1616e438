/*
 * Base for caches that keep preloaded full-screen ads in an AdQueue of timestamped entries.
 * Subclasses implement loadAd to fetch and enqueue one ad, and showAd to dequeue and display one.
 * scheduleLoads fills the queue, then starts two self-reposting Handler runnables: one reloads on
 * an interval and one evicts stale ads. The runnables and the subclasses share isExpired.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.util.Log;

import java.sql.Timestamp;

import adqueue.AdQueue;
import adqueue.TimedAd;

public abstract class AdCache {
    public Context context;
    public String adUnitId;
    public AdQueue<TimedAd> queue;

    /**
     * Checks only the head (oldest) entry and drops at most one ad per call. The test is >=, so
     * with expiryMs 3600000 an ad loaded at t is expired from t+3600000 on.
     */
    public final boolean isExpired(long expiryMs) {
        TimedAd headAd = (TimedAd) queue.items.peek();
        if (headAd != null) {
            long adAgeMs = new Timestamp(System.currentTimeMillis()).getTime() - headAd.timestamp.getTime();
            if (adAgeMs >= expiryMs) {
                Log.i("[AdsCache]", "Ad Expired");
                queue.poll();
                return true;
            }
        }

        return false;
    }


    public abstract void loadAd();

    public abstract void showAd(Activity activity, AdListener listener);

    public AdCache(Context context, String adUnitId, AdQueue<TimedAd> queue) {
        this.context = context;
        this.adUnitId = adUnitId;
        this.queue = queue;
    }

    /**
     * Makes maxAdsInQueue minus one loads at once (capacity 3 gives 2 calls), because the load
     * runnable posted below makes one more right away.
     */
    public final void scheduleLoads(long reloadIntervalSeconds, int maxAdsInQueue, long expiryMs) {
        if (maxAdsInQueue > 1) {
            for (int i = 1; i < maxAdsInQueue; i++) {
                loadAd();
            }
        }

        //Load new ads periodically
        try {
            // The no-argument Handler binds to the calling thread's Looper and throws if that
            // thread has none; the catch below logs that.
            Handler handler = new Handler();
            handler.post(new LoadAdRunnable(this, handler, reloadIntervalSeconds));
            // Check for expiry periodically; later checks are posted on the load handler
            new Handler().post(new AdExpiryRunnable(this, expiryMs, handler));
        } catch (Exception e) {
            Log.e("[AdsCache]", e.getMessage(), e);
        }
    }
}
