/*
 * Checks an ad cache holder whose interstitial load finds no fill, and the age-based expiry of a
 * timed ad queue read through NoOpAdCache.
 */
package adcache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.google.android.gms.ads.initialization.InitializationStatus;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import adqueue.AdQueue;
import adqueue.TimedAd;
import app.ads.NoOpAdCache;
import cachecallbacks.AdCacheCallback;

@RunWith(RobolectricTestRunner.class)
public class AdCacheHolderTest {
    /**
     * Records callback events as strings in the order they arrive, so the assertion also checks
     * their sequence.
     */
    private final List<String> events = new ArrayList<>();

    private final AdCacheCallback callback = new AdCacheCallback() {
        @Override
        public void onAdAvailable(String adUnitId) {
            events.add("available " + adUnitId);
        }

        @Override
        public void onAdNotAvailable(String adUnitId) {
            events.add("not available " + adUnitId);
        }

        @Override
        public void onSdkInitialized(InitializationStatus initStatus) {
            events.add("initialized");
        }
    };

    @Test
    public void noFillLeavesTheInterstitialCacheEmptyAndShowReportsNoAd() throws Exception {
        JSONArray configs = new JSONArray().put(new JSONObject().put("adUnitId", "splash-inter")
                .put("format", "INTERSTITIAL").put("queueSize", "1").put("loadInterval", "3600"));
        AdCacheHolder holder = new AdCacheHolder(RuntimeEnvironment.getApplication(), configs, callback);
        // Running the pending main-looper work lets SDK initialization and the unfilled load
        // finish before the counts are read.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(0, holder.getCachedCount("splash-inter"));
        assertEquals(0, holder.getCachedCount("unknown-unit"));
        holder.showAd("splash-inter", Robolectric.buildActivity(Activity.class).get(), null);
        // Over the whole run the callback has recorded exactly two events: initialization, then
        // one not-available report for splash-inter.
        assertEquals(List.of("initialized", "not available splash-inter"), events);
    }

    @Test
    public void expiryDropsOnlyTheHeadOnceItReachesItsAge() {
        AdQueue<TimedAd> queue = new AdQueue<>(2);
        queue.add(new TimedAd<>(new Timestamp(System.currentTimeMillis() - 3600000L), "old"));
        queue.add(new TimedAd<>(new Timestamp(System.currentTimeMillis()), "new"));
        // A queue of capacity 2 that already holds two ads refuses a third and reports the refusal
        // with false.
        assertFalse(queue.add(new TimedAd<>(new Timestamp(System.currentTimeMillis()), "extra")));
        NoOpAdCache cache = new NoOpAdCache(RuntimeEnvironment.getApplication(), "unit", queue);

        // The head was stamped exactly 3 600 000 ms ago, so with that limit it counts as expired
        // and is removed. The fresh ad then stays at the head, which leaves size 1 and makes the
        // second check false.
        assertTrue(cache.isExpired(3600000L));
        assertEquals("new", queue.items.peek().ad);
        assertFalse(cache.isExpired(3600000L));
        assertEquals(1, queue.size());
    }
}
