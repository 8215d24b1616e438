package app.billing2;

import android.app.Activity;
import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.v;

import app.billing.BillingRepository;
import app.billing.StartBillingFlowBlock;

import da.d0_2;
import da.t_2;

import app.coroutines.internal.b0_2;
import app.coroutines.internal.j1_2;
import app.coroutines.internal.l1_2;
import app.coroutines.internal.o0_2;
import app.coroutines.internal.q;
import app.coroutines.internal.x0_2;

import java.util.List;

import ke.n_2;

import app.coroutines.f_2;

/**
 * Exposes the shared BillingRepository's state. Several fields refer to the repository's own
 * objects rather than to values built here.
 */
public final class BillingViewModel extends AndroidViewModel {
    public final ke.d_2 scope;
    public final LiveData<List<AugmentedSkuDetails>> skuDetails;
    public final BillingRepository repository;
    public final hf.b_2<Boolean> loadingState;
    public final hf.b_2<Boolean> connectionState;
    public v liveData;
    public final hf.b_2<Boolean> purchaseState;


    public BillingViewModel(Application application) {
        super(application);
        q job = t_2.c();
        o0_2 dispatchers = o0_2.a;
        l1_2 mainDispatcher = n_2.a;
        this.scope = (ke.d_2) b0_2.a(f_2.a_2.a_3.c((j1_2) job, mainDispatcher));
        // Lazily create the shared repository instance (double-checked locking).
        BillingRepository.Companion companion = BillingRepository.companion;
        BillingRepository instance = BillingRepository.instance;
        if (instance == null) {
            synchronized (companion) {
                // The instance is re-read under the lock, so two view models constructed at once
                // cannot each create a repository. Every view model shares the one instance.
                instance = BillingRepository.instance;
                if (instance == null) {
                    instance = new BillingRepository(application);
                    BillingRepository.instance = instance;
                }
            }
        }
        this.repository = instance;
        // This is called on every view model construction, including when the shared repository
        // already existed.
        this.repository.startBillingConnection();

        // The names differ from the sources: loadingState is the repository's purchaseEventsFlow
        // and connectionState is its restoreEventsFlow.
        this.loadingState = this.repository.purchaseEventsFlow;
        this.connectionState = this.repository.restoreEventsFlow;
        this.skuDetails = (LiveData) this.repository.allSkuDetails.a();
        LiveData purchases = (LiveData) this.repository.purchases.a();
        LiveData products = (LiveData) this.repository.products.a();
        this.liveData = this.repository.liveData;

        // purchaseState is the repository's userCancelledFlow.
        this.purchaseState = this.repository.userCancelledFlow;
    }

    @Override
    public final void onCleared() {
        t_2.g(this.scope.t, null);
    }

    public final void startBillingFlow(Activity activity) {
        BillingRepository repository = this.repository;
        // The block is launched on x0_2.t rather than on scope, so it is not tied to the scope
        // that onCleared passes to t_2.g.
        d0_2.k(x0_2.t, null, 0, new StartBillingFlowBlock(repository, activity, null), 3);
    }
}
