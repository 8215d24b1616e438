/*
 * Static entry points that load an app-open ad, plus the abstract members each loaded ad supplies.
 * The load methods first check their arguments and the main thread, then call zj.a(context). Next
 * they either hand the work to the executor c20.b or run it inline. Inline, they get adLoader from
 * builder.d, pass f1 an rf made from the caller's callback and ad unit id, then pass H0 the result
 * of transformer.a on the request. The loadLegacy method differs only in one extra y0 call and in
 * the Runnable it defers to.
 */
package app.ads.appopen;

import android.app.Activity;
import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.ads.AdRequest;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.common.internal.Preconditions;

import java.util.Objects;

import adsinternal.a4_2;
import adsinternal.g4_2;
import adsinternal.g_2;
import adsinternal.k2_2;
import adsinternal.l0_2;
import adsinternal.n_2;
import adsinternal.p_2;
import adsinternal.AdsSettings;
import adsinternal.z3_2;

import adsinternal.c20;
import adsinternal.i20;
import adsinternal.kl;
import adsinternal.lt;
import adsinternal.pj;
import adsinternal.rf;
import adsinternal.zj;

public abstract class AppOpenAd {

    public static abstract class AppOpenAdLoadCallback extends AdLoadCallback<AppOpenAd> {
    }

    public abstract ResponseInfo getResponseInfo();

    public abstract void setFullScreenContentCallback(FullScreenContentCallback callback);

    public abstract void show(Activity activityContext);

    public abstract String getAdUnitId();

    /**
     * Failed checks throw before zj.a or any loader call, so nothing reaches loadCallback. The
     * request is not checked, and a null request fails at request.a on the inline path.
     */
    public static void load(Context context, String adUnitId, AdRequest request, AppOpenAdLoadCallback loadCallback) {
        Preconditions.checkNotNull(context, "Context cannot be null.");
        Preconditions.checkNotNull(adUnitId, "adUnitId cannot be null.");
        Preconditions.checkMainThread("#008 Must be called on the main UI thread.");
        zj.a(context);
        // Both kl.d and the zj.appOpenBackgroundLoad flag must be true to defer. Otherwise every step below runs on
        // the calling thread.
        if ((Boolean) kl.d.e()) {
            pj appOpenFlag = zj.appOpenBackgroundLoad;
            if ((Boolean) AdsSettings.d.c.a(appOpenFlag)) {
                // Task type 0 repeats the inline steps below on the executor thread. It also
                // catches IllegalStateException, which this inline path lets reach the caller.
                c20.b.execute(new AppOpenAdLoadTask(context, adUnitId, request, loadCallback, 0));
                return;
            }
        }
        k2_2 requestConfig = request.a;
        lt internalLoadCallback = new lt();
        z3_2 transformer = z3_2.a;
        try {
            a4_2 info = a4_2.H();
            n_2 factory = p_2.f.b;
            Objects.requireNonNull(factory);
            g_2 builder = new g_2(factory, context, info, adUnitId, internalLoadCallback);
            // When d returns null, the method returns with no call to f1, H0 or loadCallback.
            l0_2 adLoader = (l0_2) builder.d(context, false);
            if (adLoader != null) {
                // On every load path in these files, f1 gets the rf wrapper before H0 gets the
                // request.
                adLoader.f1(new rf(loadCallback, adUnitId));
                adLoader.H0(transformer.a(context, requestConfig));
            }
        } catch (RemoteException e) {
            i20.i("#007 Could not call remote method.", e);
        }
    }

    /**
     * The steps match load except for two things: adLoader.y0 gets a g4_2(1) before f1, and the
     * deferred path uses AppOpenAdLoadRunnable, whose mode is also 1.
     */
    @Deprecated
    public static void loadLegacy(Context context, String adUnitId, AdRequest request, AppOpenAdLoadCallback loadCallback) {
        Preconditions.checkNotNull(context, "Context cannot be null.");
        Preconditions.checkNotNull(adUnitId, "adUnitId cannot be null.");
        Preconditions.checkMainThread("#008 Must be called on the main UI thread.");
        zj.a(context);
        if ((Boolean) kl.d.e()) {
            pj appOpenFlag = zj.appOpenBackgroundLoad;
            if ((Boolean) AdsSettings.d.c.a(appOpenFlag)) {
                c20.b.execute(new AppOpenAdLoadRunnable(context, adUnitId, request, loadCallback));
                return;
            }
        }
        k2_2 requestConfig = request.a;
        lt internalLoadCallback = new lt();
        z3_2 transformer = z3_2.a;
        try {
            a4_2 info = a4_2.H();
            n_2 factory = p_2.f.b;
            Objects.requireNonNull(factory);
            g_2 builder = new g_2(factory, context, info, adUnitId, internalLoadCallback);
            l0_2 adLoader = (l0_2) builder.d(context, false);
            if (adLoader != null) {
                adLoader.y0(new g4_2(1));
                adLoader.f1(new rf(loadCallback, adUnitId));
                adLoader.H0(transformer.a(context, requestConfig));
            }
        } catch (RemoteException e) {
            i20.i("#007 Could not call remote method.", e);
        }
    }
}
