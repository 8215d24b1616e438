package app.datastore;

import continuations.Continuation;
import functions.Function2;
import suspending.CoroutineDebugInfo;
import suspending.SuspendLambda;
import preferences.MutablePreferences;
import results.ResultHelper;
import common.LogTags;

/**
 * Stores the flag under whatsAppKey. It has no suspension points, so invokeSuspend finishes in one
 * call.
 */
@CoroutineDebugInfo(c = "statussaver.saveit.videodownloader.downloadwhatsappstatus.datastore.DataStoreManager$setWhatsapp$2", f = "DataStoreManager.kt", l = {}, m = "invokeSuspend")
public final class SetWhatsAppCoroutine extends SuspendLambda implements Function2 {
	public final boolean whatsApp;
	public Object preferences;

	public SetWhatsAppCoroutine(boolean whatsApp, Continuation<? super SetWhatsAppCoroutine> continuation) {
		super(2, (Continuation) continuation);
		this.whatsApp = whatsApp;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		// A failure result is rethrown here, so the flag is written only on success.
		ResultHelper.throwOnFailure(obj);
		((MutablePreferences) this.preferences).set(DataStoreManager.whatsAppKey, this.whatsApp);
		return LogTags.instance;
	}

	@Override
	public final Continuation<LogTags> create(Object obj, Continuation<?> continuation) {
		SetWhatsAppCoroutine coroutine = new SetWhatsAppCoroutine(this.whatsApp, (Continuation) continuation);
		coroutine.preferences = obj;
		return (Continuation) coroutine;
	}

	@Override
	public final Object invoke(Object mutablePreferences, Object continuation) {
		return ((SetWhatsAppCoroutine) create(mutablePreferences, (Continuation) continuation)).invokeSuspend(LogTags.instance);
	}
}
