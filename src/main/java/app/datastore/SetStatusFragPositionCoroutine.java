package app.datastore;

import continuations.Continuation;
import functions.Function2;
import suspending.CoroutineDebugInfo;
import suspending.SuspendLambda;
import preferences.MutablePreferences;
import results.ResultHelper;
import common.LogTags;

/**
 * Stores the status fragment position. It has no suspension points, so invokeSuspend finishes in
 * one call.
 */
@CoroutineDebugInfo(c = "statussaver.saveit.videodownloader.downloadwhatsappstatus.datastore.DataStoreManager$setStatusFragPosition$2", f = "DataStoreManager.kt", l = {}, m = "invokeSuspend")
public final class SetStatusFragPositionCoroutine extends SuspendLambda implements Function2 {
	public final int position;
	public Object preferences;

	public SetStatusFragPositionCoroutine(int i, Continuation<? super SetStatusFragPositionCoroutine> continuation) {
		super(2, (Continuation) continuation);
		this.position = i;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		// Rethrows a failure result first. The int is then boxed into an Integer because the
		// preferences set call takes an object.
		ResultHelper.throwOnFailure(obj);
		((MutablePreferences) this.preferences).set(DataStoreManager.statusFragPositionKey, new Integer(this.position));
		return LogTags.instance;
	}

	@Override
	public final Continuation<LogTags> create(Object obj, Continuation<?> continuation) {
		SetStatusFragPositionCoroutine coroutine = new SetStatusFragPositionCoroutine(this.position, (Continuation) continuation);
		coroutine.preferences = obj;
		return (Continuation) coroutine;
	}

	@Override
	public final Object invoke(Object mutablePreferences, Object continuation) {
		return ((SetStatusFragPositionCoroutine) create(mutablePreferences, (Continuation) continuation)).invokeSuspend(LogTags.instance);
	}
}
