/*
 * Runs one action on target, picked by kind, and casts target to that branch's type, so kind and
 * target must match. The actions are: delivering a finished Lottie task's result to its success or
 * failure listeners, recording an analytics event, tearing down a spherical view's surface,
 * calling a handler, or checking stored purchase details for MainActivity. There is no case 4, so
 * kind 4, like every other unlisted value, takes the MainActivity branch.
 */
package app.room.support;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import com.airbnb.lottie.utils.Logger;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.analytics.AnalyticsListener;

import java.util.ArrayList;
import java.util.List;

import statussaver.saveit.videodownloader.downloadwhatsappstatus.activities.MainActivity;
import statussaver.saveit.videodownloader.downloadwhatsappstatus.inappdatabase.AppDatabase;

import app.listeners.MainActivityTask;

import com.airbnb.lottie.LottieListener;
import lottie.LottieResult;
import lottie.LottieTask;

import app.billing.AugmentedSkuDetails;
import com.google.android.exoplayer2.video.spherical.SphericalGLSurfaceView;

public final class ResultRunnable implements Runnable {

    public final int kind;
    public final Object target;

    public ResultRunnable(Object target, int kind) {
        super();
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        int i = 0;
        switch (kind) {
            case 0:
                {
                    Intrinsics.checkNotNullParameter(null, "this$0");
                    throw null;
                }
            case 1:
                {
                    LottieTask task = (LottieTask) target;
                    LottieResult result = task.result;
                    // A task with no result yet does nothing. A non-null value counts as success;
                    // otherwise the result's exception is delivered as the failure.
                    if (result != null) {
                        Object successValue = result.value;
                        if (successValue != null) {
                            synchronized (task) {
                                // The copy is taken under the task's monitor, and listeners run
                                // while the monitor is still held. Because the loop walks the
                                // copy, a listener that changes successListeners cannot break the
                                // iteration.
                                for (final LottieListener listener : (ArrayList<LottieListener>) new ArrayList(task.successListeners))
                                    listener.onResult(successValue);
                            }
                        } else {
                            Throwable failure = result.exception;
                            synchronized (task) {
                                List arrayList = new ArrayList(task.failureListeners);
                                // With no failure listeners, the failure is only logged as a
                                // warning and is not thrown.
                                if (arrayList.isEmpty()) {
                                    Logger.warning("Lottie encountered an error but no failure listener was added:", failure);
                                } else {
                                    for (final LottieListener listener : (ArrayList<LottieListener>) arrayList)
                                        listener.onResult(failure);
                                }
                            }
                        }
                    }
                    return;
                }
            case 2:
                {
                    DefaultAnalyticsCollector collector = (DefaultAnalyticsCollector) target;
                    // The same event time goes both to s0 and into the event object passed with
                    // code 1036, and only then is c() called on y.
                    AnalyticsListener.EventTime eventTime = collector.m0();
                    collector.s0(eventTime, 1036, new b6.o_2(eventTime, 3));
                    collector.y.c();
                    return;
                }
            case 3:
                {
                    SphericalGLSurfaceView view = (SphericalGLSurfaceView) target;
                    Surface surface = view.A;
                    // Listeners are told only when a surface exists. The texture and the surface
                    // are then each released if non-null. Both fields are cleared, so a second run
                    // finds nulls and does nothing.
                    if (surface != null) {
                        for (final SphericalGLSurfaceView.VideoSurfaceListener listener : view.t) {
                            listener.v();
                        }
                    }
                    SurfaceTexture surfaceTexture = view.z;
                    if (surfaceTexture != null) {
                        surfaceTexture.release();
                    }
                    if (surface != null)
                        surface.release();
                    view.z = null;
                    view.A = null;
                    return;
                }
            case 5:
                {
                    installations.e_2 handler = (installations.e_2) target;
                    handler.c(false);
                    return;
                }
            default:
                MainActivity mainActivity = (MainActivity) target;
                MainActivity.Companion companion = MainActivity.Companion;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                // checkNotNull throws if the activity's database field was never set.
                AppDatabase mDatabase = mainActivity.database;
                Intrinsics.checkNotNull(mDatabase);
                List mAllInappSKUDetails = mDatabase.augmentedSkuDetailsDao().getAll();
                // This loop only ever sets isPurchased to true, never back to false, and does so
                // when some entry has canPurchase false. For example, entries with canPurchase
                // true then false mark it purchased. The UI task is posted only for a non-empty
                // list.
                if (mAllInappSKUDetails.size() > 0) {
                    for (i = 0; i < mAllInappSKUDetails.size(); ++i) {
                        AugmentedSkuDetails augmentedSkuDetails = (AugmentedSkuDetails) mAllInappSKUDetails.get(i);
                        if (!augmentedSkuDetails.canPurchase)
                            mainActivity.isPurchased = true;
                    }
                    mainActivity.runOnUiThread(new MainActivityTask(mainActivity, 2));
                }
        }
    }
}
