// Stand-in for an internal of the Google Mobile Ads SDK that the app/ads/appopen fragment calls: the background executor.
package adsinternal;

import android.os.AsyncTask;

import java.util.concurrent.Executor;

/**
 * Own stand-in for the ads library's executors: b runs work on a background thread.
 */
public final class c20 {
    public static final Executor b = AsyncTask.THREAD_POOL_EXECUTOR;
}
