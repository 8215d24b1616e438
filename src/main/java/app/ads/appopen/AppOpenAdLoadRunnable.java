/*
 * Runs the deferred path of AppOpenAd.loadLegacy on the executor. It repeats the inline steps: it
 * gets adLoader from builder.d, calls y0 with a g4_2 built from mode, passes f1 an rf over the
 * callback and ad unit id, then passes H0 the value of transformer.a. A RemoteException goes to
 * i20.i, and an IllegalStateException goes to ex.a(context).b under the label AppOpenAd.load
 * instead of reaching the executor.
 */
package app.ads.appopen;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.ads.AdRequest;

import java.util.Objects;

import adsinternal.a4_2;
import adsinternal.g4_2;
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

public final class AppOpenAdLoadRunnable implements Runnable {
    public final AppOpenAd.AppOpenAdLoadCallback callback;
    public final Context context;
    public final String adUnitId;
    public final AdRequest request;
    /**
     * The only constructor sets this to 1, so y0 gets g4_2(1), the same value loadLegacy passes
     * inline.
     */
    public final int mode;

    public AppOpenAdLoadRunnable(Context context, String adUnitId, AdRequest request, AppOpenAd.AppOpenAdLoadCallback callback) {
        this.context = context;
        this.adUnitId = adUnitId;
        this.request = request;
        this.mode = 1;
        this.callback = callback;
    }

    @Override
    public final void run() {
        // This outer try wraps every step, including reading request.a and building the loader.
        // Runtime exceptions other than IllegalStateException still escape run.
        try {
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
                    if (mode == 3) ; else {
                        adLoader.y0(new g4_2(mode));
                    }
                    adLoader.f1(new rf(callback, adUnitId));
                    adLoader.H0(transformer.a(context, requestConfig));
                }
            } catch (RemoteException e) {
                i20.i("#007 Could not call remote method.", e);
            }
        } catch (IllegalStateException e) {
            ex.a(context).b(e, "AppOpenAd.load");
        }
    }
}
