/*
 * Keeps a queue of preloaded app-open ads from the Google Mobile Ads SDK and holds each for at
 * most two hours. loadAd only starts a request. The SDK callback later enqueues the ad with its
 * load time and attaches a content callback, which reaches this cache through a CacheHandle.
 * showAd takes the oldest ad, stores the caller's listener, shows the ad and requests a
 * replacement.
 */
package app.ads;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.sql.Timestamp;

import adqueue.AdQueue;
import adqueue.TimedAd;

public final class AppOpenAdCache extends AdCache {
    public AdListener listener;

    public AppOpenAdCache(Context context, String adUnitId, AdQueue<TimedAd> queue, Long reloadIntervalSeconds) {
        super(context, adUnitId, queue);
        long expiryMs = 7200000L; // 2 hours

        // Fills the queue to capacity and starts the periodic reload and expiry runnables as soon
        // as the cache is built.
        scheduleLoads(reloadIntervalSeconds, queue.capacity, expiryMs);
    }

    @Override
    @SuppressLint("MissingPermission")
    public void loadAd() {
        // Drops the head ad first if it is two hours old, so the fullness check below can make
        // room for a fresh one.
        isExpired(7200000L);
        // Counts only ads whose load callback has already run; requests still in flight are not
        // included.
        if (queue.size() >= queue.capacity) {
            Log.i("[AdsCache]", "Queue Already full with " + queue.capacity + " ads");
            return;
        }

        try {
            Log.d("[AdsCache]", "Loading AppOpen Ad for " + adUnitId);

            AdRequest.Builder builder = new AdRequest.Builder();
            AdRequest adRequest = builder.build();
            AppOpenAdCache.CacheHandle callback = new AppOpenAdCache.CacheHandle();
            callback.cache = this;

            AppOpenAd.load(
                    context,
                    adUnitId,
                    adRequest,
                    new AppOpenAd.AppOpenAdLoadCallback() {

                        @Override
                        public void onAdLoaded(final AppOpenAd appOpenAd) {
                            appOpenAd.setFullScreenContentCallback(new AppOpenListenerAdapter(callback));

                            queue.add(new TimedAd<>(new Timestamp(System.currentTimeMillis()), appOpenAd));
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            Log.e("[AdsCache]", loadAdError.toString());
                        }
                    });
        } catch (Exception e) {
            Log.e("[AdsCache]", e.getMessage(), e);
        }
    }

    @Override
    public void showAd(Activity activity, AdListener listener) {
        TimedAd ad = queue.poll();
        Log.d("[AdsCache]", "Tried to show ad for " + ((AppOpenAd) ad.ad).getAdUnitId());

        // Set before show because the adapter reads listener when each event fires, so events
        // reach this caller rather than an earlier one.
        this.listener = listener;
        ((AppOpenAd) ad.ad).show(activity);

        loadAd();
    }

    // Lets the content callback reach this cache's listener
    static final class CacheHandle {
        AppOpenAdCache cache;
    }
}
