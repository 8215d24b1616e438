/*
 * Runnable whose work depends on type, with its four arguments stored as plain Objects and cast
 * back inside run. Type 0 is AppOpenAd.load's deferred path. Type 1 calls r_2.c twice. Any other
 * type hands a Throwable to an ex instance and then calls a yf1 callback. The casts must match
 * what the constructor received, and a mismatch throws ClassCastException only when run executes,
 * not when the task is built.
 */
package app.ads.appopen;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.ads.AdRequest;

import java.util.ArrayDeque;
import java.util.Objects;

import adsinternal.a4_2;
import adsinternal.g_2;
import adsinternal.k2_2;
import adsinternal.l0_2;
import adsinternal.n_2;
import adsinternal.p_2;
import adsinternal.z3_2;

import adsinternal.ex;
import adsinternal.i20;
import adsinternal.lt;
import adsinternal.rf;
import adsinternal.wa0;
import adsinternal.wq0;
import adsinternal.xa0;
import adsinternal.yf1;

import adsinternal.r_2;

public final class AppOpenAdLoadTask implements Runnable {
    public final int type;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * For type 0, AppOpenAd.load passes context, ad unit id, request and callback in this order.
     */
    public AppOpenAdLoadTask(Object first, Object second, Object third, Object fourth, int type) {
        this.type = type;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final void run() {
        switch (type) {
            // These are the same steps as AppOpenAd.load's inline path, with no y0 call. An
            // IllegalStateException from any step goes to ex.a(context).b instead of escaping run.
            case 0: {
                Context context = (Context) this.first;
                String unitId = (String) this.second;
                AdRequest request = (AdRequest) this.third;
                AppOpenAd.AppOpenAdLoadCallback callback = (AppOpenAd.AppOpenAdLoadCallback) this.fourth;
                try {
                    k2_2 requestConfig = request.a;
                    lt internalLoadCallback = new lt();
                    z3_2 transformer = z3_2.a;
                    try {
                        a4_2 info = a4_2.H();
                        n_2 factory = p_2.f.b;
                        Objects.requireNonNull(factory);
                        g_2 adLoader = new g_2(factory, context, info, unitId, internalLoadCallback);
                        l0_2 adLoaderInstance = (l0_2) adLoader.d(context, false);
                        if (adLoaderInstance != null) {
                            adLoaderInstance.f1(new rf(callback, unitId));
                            adLoaderInstance.H0(transformer.a(context, requestConfig));
                        }
                    } catch (RemoteException e) {
                        i20.i("#007 Could not call remote method.", e);
                    }
                } catch (IllegalStateException e) {
                    ex.a(context).b(e, "AppOpenAd.load");
                }
                break;
            }
            // Both calls use the same r_2 and wq0: first with the deque in third and "to", then
            // with the deque in fourth and "of".
            case 1: {
                ((r_2) this.first).c((wq0) this.second, (ArrayDeque) this.third, "to");
                ((r_2) this.first).c((wq0) this.second, (ArrayDeque) this.fourth, "of");
                break;
            }
            // This branch runs for every type other than 0 and 1, including the type 2 that the
            // second constructor sets.
            default: {
                wa0 result = (wa0) this.first;
                Object throwable = this.third;
                yf1 callback = (yf1) this.fourth;
                String unitId = (String) this.second;
                // tracker.h is reassigned from ex.a(tracker.a) on each run before it is used, so
                // the report never depends on an earlier value of h.
                xa0 tracker = result.v;
                tracker.h = ex.a(tracker.a);
                result.v.h.b((Throwable) throwable, "AttributionReporting.registerSourceAndPingClickUrl");
                // The callback gets the stored string and null only after the throwable has been
                // passed on.
                callback.a(unitId, null);
                break;
            }
        }
    }

    /**
     * The throwable is stored in third and the string in second, which matches the reads in the
     * default branch.
     */
    public AppOpenAdLoadTask(wa0 source, Throwable throwable, yf1 callback, String value) {
        this.type = 2;
        this.first = source;
        this.third = throwable;
        this.fourth = callback;
        this.second = value;
    }
}
