// Stand-in for an internal of Firebase Remote Config that the app/di/PurchaseFailedObserver fragment calls: the activate step.
package remoteconfig;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.List;

import configs.ConfigContainer;

/**
 * Makes the fetched settings the active ones, once both cache reads are done. Gives true when they
 * were activated, false when nothing newer was fetched.
 */
public final class ActivateContinuation implements Continuation<List<Task<?>>, Task<Boolean>> {
    private final RemoteConfig remoteConfig;
    private final Task<ConfigContainer> fetchedTask;
    private final Task<ConfigContainer> activatedTask;

    public ActivateContinuation(RemoteConfig remoteConfig, Task<ConfigContainer> fetchedTask, Task<ConfigContainer> activatedTask) {
        this.remoteConfig = remoteConfig;
        this.fetchedTask = fetchedTask;
        this.activatedTask = activatedTask;
    }

    @Override
    public Task<Boolean> then(Task<List<Task<?>>> both) {
        ConfigContainer fetched = fetchedTask.isSuccessful() ? fetchedTask.getResult() : null;
        if (fetched == null) {
            return Tasks.forResult(false);
        }
        ConfigContainer active = activatedTask.isSuccessful() ? activatedTask.getResult() : null;
        if (active != null && fetched.fetchTime <= active.fetchTime) {
            return Tasks.forResult(false);
        }
        return remoteConfig.activatedConfigsCache.put(fetched).continueWith(remoteConfig.executor, Task::isSuccessful);
    }
}
