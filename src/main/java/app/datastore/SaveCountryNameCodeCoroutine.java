package app.datastore;

import continuations.Continuation;
import functions.Function2;
import suspending.CoroutineDebugInfo;
import suspending.SuspendLambda;
import preferences.MutablePreferences;
import results.ResultHelper;
import common.LogTags;

/**
 * Write block that stores the country name code. It has no suspension points, so invokeSuspend
 * finishes in one call.
 */
@CoroutineDebugInfo(c = "statussaver.saveit.videodownloader.downloadwhatsappstatus.datastore.DataStoreManager$saveCountryUsingNameCode$2", f = "DataStoreManager.kt", l = {}, m = "invokeSuspend")
public final class SaveCountryNameCodeCoroutine extends SuspendLambda implements Function2 {
	public final String countryNameCode;
	public Object preferences;

	public SaveCountryNameCodeCoroutine(String str, Continuation<? super SaveCountryNameCodeCoroutine> continuation) {
		super(2, (Continuation) continuation);
		this.countryNameCode = str;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		// Rethrows when resumed with a failure result, before any key is written.
		ResultHelper.throwOnFailure(obj);
		((MutablePreferences) this.preferences).set(DataStoreManager.countryUsingNameCodeKey, this.countryNameCode);
		return LogTags.instance;
	}

	@Override
	public final Continuation<LogTags> create(Object obj, Continuation<?> continuation) {
		SaveCountryNameCodeCoroutine coroutine = new SaveCountryNameCodeCoroutine(this.countryNameCode, (Continuation) continuation);
		coroutine.preferences = obj;
		return (Continuation) coroutine;
	}

	@Override
	public final Object invoke(Object mutablePreferences, Object continuation) {
		return ((SaveCountryNameCodeCoroutine) create(mutablePreferences, (Continuation) continuation)).invokeSuspend(LogTags.instance);
	}
}
