package adcache;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.MobileAds;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import adqueue.AdQueue;
import app.ads.AdCache;
import app.ads.AdListener;
import app.ads.AppOpenAdCache;
import app.ads.InterstitialAdCache;
import app.ads.NoOpAdCache;
import app.ads.RewardedAdCache;
import cachecallbacks.AdCacheCallback;

/**
 * Keeps one ad cache per ad unit, built from a JSON array of configs: adUnitId, format
 * (INTERSTITIAL, APP_OPEN or REWARDED; anything else gets a cache that never loads), queueSize and
 * loadInterval in seconds (both given as strings). Must be created on a thread with a Looper.
 */
public final class AdCacheHolder {
    public final Map<String, AdCache> caches = new HashMap<>();
    public final AdCacheCallback callback;

    public AdCacheHolder(Context context, JSONArray configs, AdCacheCallback callback) throws JSONException {
        this.callback = callback;
        MobileAds.initialize(context, callback::onSdkInitialized);
        for (int i = 0; i < configs.length(); i++) {
            JSONObject config = configs.getJSONObject(i);
            String adUnitId = config.getString("adUnitId");
            AdQueue queue = new AdQueue(Integer.parseInt(config.getString("queueSize")));
            Long loadInterval = Long.parseLong(config.getString("loadInterval"));
            AdCache cache;
            switch (config.getString("format")) {
                case "INTERSTITIAL":
                    cache = new InterstitialAdCache(context, adUnitId, queue, loadInterval);
                    break;
                case "APP_OPEN":
                    cache = new AppOpenAdCache(context, adUnitId, queue, loadInterval);
                    break;
                case "REWARDED":
                    cache = new RewardedAdCache(context, adUnitId, queue, loadInterval);
                    break;
                default:
                    cache = new NoOpAdCache(context, adUnitId, queue);
            }
            caches.put(adUnitId, cache);
        }
    }

    /** Ads loaded and not yet shown or expired for the unit; 0 for a unit without a cache. */
    public int getCachedCount(String adUnitId) {
        AdCache cache = caches.get(adUnitId);
        return cache == null ? 0 : cache.queue.size();
    }

    /** Shows the oldest cached ad of the unit; the listener hears that ad's events. */
    public void showAd(String adUnitId, Activity activity, AdListener listener) {
        if (getCachedCount(adUnitId) == 0) {
            callback.onAdNotAvailable(adUnitId);
            return;
        }
        callback.onAdAvailable(adUnitId);
        caches.get(adUnitId).showAd(activity, listener);
    }
}
