/*
 * Keeps a queue of preloaded interstitial ads and holds each for at most one hour. loadAd starts
 * an asynchronous request. Its callback enqueues the loaded ad with a timestamp and wires an
 * InterstitialListenerAdapter to this cache through a CacheHandle. showAd removes the oldest ad,
 * stores the listener that later events go to, shows the ad and then asks for a new one to keep
 * the queue filled.
 */
package app.ads;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.sql.Timestamp;

import adqueue.AdQueue;
import adqueue.TimedAd;

public final class InterstitialAdCache extends AdCache {
    public AdListener listener;

    public InterstitialAdCache(Context context, String adUnitId, AdQueue<TimedAd> queue, Long reloadIntervalSeconds) {
        super(context, adUnitId, queue);
        long expiryMs = 3600000L; // 1 hour

        // Runs the initial burst of loads and starts the reload and one-hour expiry cycles when
        // the cache is constructed.
        scheduleLoads(reloadIntervalSeconds, queue.capacity, expiryMs);
    }

    @Override
    @SuppressLint("MissingPermission")
    public void loadAd() {
        // Evicts a head ad that is an hour old before the capacity check, so a full queue of stale
        // ads can still take a new load.
        isExpired(3600000L);
        // Ads still being requested are not counted yet, so only completed loads fill the queue.
        if (queue.size() >= queue.capacity) {
            Log.i("[AdsCache]", "Queue Already full with " + queue.capacity + " ads");
            return;
        }

        try {
            Log.d("[AdsCache]", "Loading Interstitial Ad for " + adUnitId);

            AdRequest.Builder builder = new AdRequest.Builder();
            AdRequest adRequest = builder.build();
            InterstitialAdCache.CacheHandle callback = new InterstitialAdCache.CacheHandle();
            callback.cache = this;

            InterstitialAd.load(
                    context,
                    adUnitId,
                    adRequest,
                    new InterstitialAdLoadCallback() {

                        @Override
                        public void onAdLoaded(final InterstitialAd interstitialAd) {
                            interstitialAd.setFullScreenContentCallback(new InterstitialListenerAdapter(callback));

                            queue.add(new TimedAd<>(new Timestamp(System.currentTimeMillis()), interstitialAd));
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
        Log.d("[AdsCache]", "Tried to show ad for " + ((InterstitialAd) ad.ad).getAdUnitId());

        // Must come before show so that events raised while the ad is on screen reach this
        // listener.
        this.listener = listener;
        ((InterstitialAd) ad.ad).show(activity);

        loadAd();
    }

    // Lets the content callback reach this cache's listener
    static final class CacheHandle {
        InterstitialAdCache cache;
    }
}
