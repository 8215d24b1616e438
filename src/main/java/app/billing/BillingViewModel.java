/*
 * Exposes billing state to the UI. Construction fetches the process-wide BillingRepository, starts
 * its billing connection and copies references to the repository's LiveData and single-shot event
 * streams into fields for observers. startBillingFlow hands purchases to a coroutine on
 * GlobalScope, while onCleared cancels only the main-thread scope built here.
 */
package app.billing;

import android.app.Activity;
import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;


import events.SingleLiveEvent;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.MainCoroutineDispatcher;

import java.util.List;

public final class BillingViewModel extends AndroidViewModel {
    public final CoroutineScope scope;
    public final LiveData<List<AugmentedSkuDetails>> skuDetails;
    public final BillingRepository repository;
    public final SingleLiveEvent<Boolean> loadingState;
    public final SingleLiveEvent<Boolean> connectionState;
    public MutableLiveData<Boolean> liveData;
    public final SingleLiveEvent<Boolean> purchaseState;
    // The splash screen's "not purchased" signal: set when a purchase query finds no verified purchase.
    public final LiveData<Boolean> purchaseFailed;


    public BillingViewModel(Application application) {
        super(application);
        // A parentless Job plus the main dispatcher gives this view model its own scope. Its
        // coroutines run on the main thread and all stop when onCleared cancels that Job.
        CompletableJob job = JobKt.Job(null);
        MainCoroutineDispatcher mainDispatcher = Dispatchers.getMain();
        this.scope = CoroutineScopeKt.CoroutineScope(job.plus(mainDispatcher));
        // Lazily create the shared repository instance (double-checked locking).
        BillingRepository.Companion companion = BillingRepository.companion;
        BillingRepository instance = BillingRepository.instance;
        if (instance == null) {
            synchronized (companion) {
                // Re-reading inside the lock stops two threads that both saw null from each
                // building a repository.
                instance = BillingRepository.instance;
                if (instance == null) {
                    instance = new BillingRepository(application);
                    BillingRepository.instance = instance;
                }
            }
        }
        this.repository = instance;
        // Runs on every construction, even when the repository already existed.
        this.repository.startBillingConnection();

        // These fields reference the repository's own objects, so every view model sharing the
        // singleton observes the same streams.
        this.loadingState = this.repository.purchaseEventsFlow;
        this.connectionState = this.repository.restoreEventsFlow;
        this.skuDetails = (LiveData) this.repository.allSkuDetails.getValue();
        LiveData purchases = (LiveData) this.repository.purchases.getValue();
        LiveData products = (LiveData) this.repository.products.getValue();
        this.liveData = this.repository.loadingStatusLive;

        this.purchaseState = this.repository.userCancelledFlow;
        this.purchaseFailed = this.repository.connectionStatusLive;
    }

    @Override
    public final void onCleared() {
        JobKt.cancel(this.scope.getCoroutineContext(), null);
    }

    /**
     * Returns once the coroutine is launched; with no dispatcher in its context, the block runs on
     * Dispatchers.Default.
     */
    public final void startBillingFlow(Activity activity) {
        BillingRepository repository = this.repository;
        // The block is launched on GlobalScope rather than on scope, so it is not tied to the scope
        // that onCleared cancels.
        BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new StartBillingFlowBlock(repository, activity, null));
    }
}
