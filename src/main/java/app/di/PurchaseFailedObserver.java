/*
 * Serves as a single-field callback whose target is cast per interface method. then waits for both
 * the fetched and activated remote-config caches and hands them to an activation step. onChanged
 * reacts to a failed purchase on the welcome screen by removing the activity's observer and moving
 * on to the consent request. reloadPurchases reloads the purchase fragment. execute runs a store
 * operation. invoke passes playback state to a player listener.
 */
package app.di;

import android.os.Build;
import android.util.Log;

import androidx.lifecycle.Observer;

import app.billing.BillingViewModel;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import configs.ConfigContainer;

import kotlin.jvm.internal.Intrinsics;

import java.io.PrintStream;
import java.util.Arrays;

import permissions.AppPermissions;

import persistence.StoreOperation;

import purchases.PurchaseFragment;
import purchases.PurchaseView;

import remoteconfig.ActivateContinuation;
import remoteconfig.RemoteConfig;

import statussaver.saveit.videodownloader.downloadwhatsappstatus.activities.WelcomeScreenActivity;

import synchronization.SynchronizationGuard;

import pub.devrel.easypermissions.EasyPermissions;

import util.ListenerSet;
import com.google.android.exoplayer2.PlaybackInfo;
import com.google.android.exoplayer2.Player;

public final class PurchaseFailedObserver implements SynchronizationGuard.CriticalSection, ListenerSet.Event, com.google.android.exoplayer2.source.rtsp.b_2.a_2, SuccessContinuation, Observer, PurchaseView.Listener {

    /**
     * Cast to RemoteConfig, WelcomeScreenActivity, PurchaseFragment, StoreOperation or
     * PlaybackInfo, depending on the method.
     */
    public final Object target;

    public PurchaseFailedObserver(Object target) {
        this.target = target;
    }

    @Override
    public Task then(Object obj) {
        RemoteConfig remoteConfig = (RemoteConfig) this.target;
        Void it = (Void) obj;
        Task<ConfigContainer> fetchedTask = remoteConfig.fetchedConfigsCache.get();
        Task<ConfigContainer> activatedTask = remoteConfig.activatedConfigsCache.get();
        // whenAllComplete finishes even if one cache read fails, so ActivateContinuation, run on
        // the remote config's executor, receives both tasks and handles their outcomes itself.
        return Tasks.whenAllComplete(fetchedTask, activatedTask).continueWithTask(remoteConfig.executor, new ActivateContinuation(remoteConfig, fetchedTask, activatedTask));
    }

    @Override
    public void onChanged(Object obj) {
        WelcomeScreenActivity activity = (WelcomeScreenActivity) this.target;
        Boolean it = (Boolean) obj;
        PrintStream printStream = System.out;
        printStream.println("ajk: observer is called");
        PurchaseFailedObserver observer = activity.purchaseObserver;
        // The activity's stored observer is detached from purchaseFailed so that later failures do
        // not run this path again; checkNotNull throws if the view model is missing while an
        // observer is set.
        if (observer != null) {
            BillingViewModel viewModel = activity.purchaseViewModel;
            Intrinsics.checkNotNull(viewModel);
            viewModel.purchaseFailed.removeObserver(observer);
        }
        Log.d("WelcomeScreenActivity", "purchaseFailedObserver");
        // These flags are set before the SDK check, so they change even when the method returns
        // without requesting consent.
        activity.permissionRequestHandled = true;
        activity.canGoToMain = false;
        int sdkInt = Build.VERSION.SDK_INT;
        // Up to Android 10 the permission has to be granted before continuing.
        if (sdkInt <= 29) {
            // Only the first entry of STORAGE is checked; without it, consent is not
            // requested.
            if (EasyPermissions.hasPermissions(activity, Arrays.copyOf(AppPermissions.STORAGE, 1))) {
                // remainingTime is reset to 15000 just before each consent request.
                activity.remainingTime = 15000L;
                activity.requestConsent();
                printStream.println("ajk: observer if is called");
                return;
            }
            return;
        }
        // From Android 11 on, consent is requested without checking for the storage permission.
        activity.remainingTime = 15000L;
        activity.requestConsent();
    }

    @Override
    public void reloadPurchases() {
        PurchaseFragment fragment = (PurchaseFragment) this.target;
        // true is passed straight to the fragment's reload.
        fragment.reload(true);
    }

    @Override
    public Object execute() {
        // The operation's result becomes the result of the critical section.
        return ((StoreOperation) this.target).perform();
    }

    @Override
    public void invoke(Object obj) {
        PlaybackInfo playbackInfo = (PlaybackInfo) this.target;
        Player.EventListener listener = (Player.EventListener) obj;
        // The player-state callback receives the playWhenReady and playbackState values captured
        // in the PlaybackInfo target.
        listener.onPlayerStateChanged(playbackInfo.playWhenReady, playbackInfo.playbackState);
    }
}
