/*
 * Cache whose load and show do nothing. Its constructor never calls scheduleLoads, so no handler
 * work is posted.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;

import adqueue.AdQueue;

public final class NoOpAdCache extends AdCache {
    public NoOpAdCache(Context context, String adUnitId, AdQueue queue) {
        super(context, adUnitId, queue);
    }

    @Override
    public void loadAd() {
        // do nothing
    }

    @Override
    public void showAd(Activity activity, AdListener listener) {
        // do nothing
    }
}
