package app.datastore;

import continuations.Continuation;
import functions.Function2;
import suspending.CoroutineDebugInfo;
import suspending.SuspendLambda;
import preferences.MutablePreferences;
import results.ResultHelper;
import common.LogTags;

/**
 * Write block for the business flag. It has no suspension points, so a single invokeSuspend call
 * completes it.
 */
@CoroutineDebugInfo(c = "statussaver.saveit.videodownloader.downloadwhatsappstatus.datastore.DataStoreManager$setBusinessWhatsApp$2", f = "DataStoreManager.kt", l = {}, m = "invokeSuspend")
public final class SetBusinessWhatsAppCoroutine extends SuspendLambda implements Function2 {
	public final boolean businessWhatsApp;
	public Object preferences;

	public SetBusinessWhatsAppCoroutine(boolean businessWhatsApp, Continuation<? super SetBusinessWhatsAppCoroutine> continuation) {
		super(2, (Continuation) continuation);
		this.businessWhatsApp = businessWhatsApp;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		// A failure result is rethrown here, so the flag is never written on that path.
		ResultHelper.throwOnFailure(obj);
		((MutablePreferences) this.preferences).set(DataStoreManager.businessWhatsAppKey, this.businessWhatsApp);
		return LogTags.instance;
	}

	@Override
	public final Continuation<LogTags> create(Object obj, Continuation<?> continuation) {
		SetBusinessWhatsAppCoroutine coroutine = new SetBusinessWhatsAppCoroutine(this.businessWhatsApp, (Continuation) continuation);
		coroutine.preferences = obj;
		return (Continuation) coroutine;
	}

	@Override
	public final Object invoke(Object mutablePreferences, Object continuation) {
		return ((SetBusinessWhatsAppCoroutine) create(mutablePreferences, (Continuation) continuation)).invokeSuspend(LogTags.instance);
	}
}
