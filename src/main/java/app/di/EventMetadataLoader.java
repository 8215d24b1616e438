/*
 * Serves as a single-field callback whose target is cast differently in each interface method.
 * execute resets an uploader's client health metrics. invoke reports player release to a listener.
 * apply groups event-metadata cursor rows into a map. onChanged clears the application's ad cache
 * and hides the settings screen's banner. onSkuDetailsResponse starts one background coroutine per
 * returned product to cache its details.
 */
package app.di;

import com.google.android.exoplayer2.analytics.AnalyticsListener;

import android.database.Cursor;
import android.view.View;

import androidx.lifecycle.Observer;

import app.billing.BillingRepository;
import app.billing.CacheSkuDetails;

import app.binding.SettingBinding;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.SupervisorKt;

import app.status.SettingFragment;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import persistence.SQLiteEventStore;

import statussaver.saveit.videodownloader.downloadwhatsappstatus.MyApplication;

import synchronization.SynchronizationGuard;

import util.ListenerSet;

public final class EventMetadataLoader implements SynchronizationGuard.CriticalSection, SQLiteEventStore.Function, ListenerSet.Event, Observer, SkuDetailsResponseListener {

    /**
     * Cast to Uploader in execute, to Map in apply, to SettingFragment in onChanged and to
     * BillingRepository in onSkuDetailsResponse.
     */
    public final Object target;

    public EventMetadataLoader(Object target) {
        this.target = target;
    }

    @Override
    public Object execute() {
        ((Uploader) this.target).clientHealthMetricsStore.resetClientMetrics();
        // The reset is run only for its effect, so the critical section returns null.
        return null;
    }

    @Override
    public void invoke(Object obj) {
        ((AnalyticsListener) obj).onPlayerReleased();
    }

    @Override
    public Object apply(Object obj) {
        Map map = (Map) this.target;
        Cursor cursor = (Cursor) obj;
        // Group the metadata rows by event id.
        while (cursor.moveToNext()) {
            // Columns are read by position: 0 is the event id, 1 the name and 2 the value,
            // matching the query projection.
            long eventId = cursor.getLong(0);
            Set set = (Set) map.get(Long.valueOf(eventId));
            if (set == null) {
                set = new HashSet();
                map.put(Long.valueOf(eventId), set);
            }
            // Rows (5,a,x), (5,b,y) and (6,a,z) become 5 → {a=x, b=y} and 6 → {a=z}, and a new set
            // is created the first time an id appears.
            set.add(new SQLiteEventStore.Metadata(cursor.getString(1), cursor.getString(2)));
        }
        // The result goes into the caller's map, so nothing needs to be returned.
        return null;
    }

    @Override
    public void onChanged(Object obj) {
        SettingFragment settingFragment = (SettingFragment) this.target;
        ((MyApplication) settingFragment.requireActivity().getApplication()).adCache = null;
        SettingBinding binding = settingFragment.binding;
        // A null binding at either check throws an uninitialized-property error; the binding is
        // read again before the second view is hidden.
        if (binding != null) {
            binding.bannerContainer.setVisibility(View.GONE);
            SettingBinding currentBinding = settingFragment.binding;
            if (currentBinding != null) {
                currentBinding.bannerView.setVisibility(View.GONE);
            } else {
                // The helper throws on its own, so the throw after it is never reached.
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    @Override
    public void onSkuDetailsResponse(BillingResult billingResult, List list) {
        BillingRepository repository = (BillingRepository) this.target;
        // Nothing is launched unless the response code is 0 and the list has at least one product.
        if (billingResult.getResponseCode() == 0 && !list.isEmpty()) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                SkuDetails skuDetails = (SkuDetails) it.next();
                // Each product gets a new SupervisorJob scope on the IO dispatcher, so its caching
                // coroutine does not share a parent job with the others, and nothing here keeps a
                // reference to these scopes.
                CompletableJob job = SupervisorKt.SupervisorJob(null);
                CoroutineDispatcher dispatcher = Dispatchers.getIO();
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(CoroutineContext.Element.DefaultImpls.plus((Job) job, dispatcher)), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CacheSkuDetails(repository, skuDetails, null));
            }
        }
    }
}
