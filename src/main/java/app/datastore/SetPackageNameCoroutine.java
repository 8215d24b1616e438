package app.datastore;

import continuations.Continuation;
import functions.Function2;
import suspending.CoroutineDebugInfo;
import suspending.SuspendLambda;
import preferences.MutablePreferences;
import results.ResultHelper;
import common.LogTags;

/**
 * Stores the package name string. It has no suspension points, so invokeSuspend completes in a
 * single call.
 */
@CoroutineDebugInfo(c = "statussaver.saveit.videodownloader.downloadwhatsappstatus.datastore.DataStoreManager$setPackageName$2", f = "DataStoreManager.kt", l = {}, m = "invokeSuspend")
public final class SetPackageNameCoroutine extends SuspendLambda implements Function2 {
	public final String packageName;
	public Object preferences;

	public SetPackageNameCoroutine(String str, Continuation<? super SetPackageNameCoroutine> continuation) {
		super(2, (Continuation) continuation);
		this.packageName = str;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		// A failure result is rethrown before the key is touched.
		ResultHelper.throwOnFailure(obj);
		((MutablePreferences) this.preferences).set(DataStoreManager.packageNameKey, this.packageName);
		return LogTags.instance;
	}

	@Override
	public final Continuation<LogTags> create(Object obj, Continuation<?> continuation) {
		SetPackageNameCoroutine coroutine = new SetPackageNameCoroutine(this.packageName, (Continuation) continuation);
		coroutine.preferences = obj;
		return (Continuation) coroutine;
	}

	@Override
	public final Object invoke(Object mutablePreferences, Object continuation) {
		return ((SetPackageNameCoroutine) create(mutablePreferences, (Continuation) continuation)).invokeSuspend(LogTags.instance);
	}
}
