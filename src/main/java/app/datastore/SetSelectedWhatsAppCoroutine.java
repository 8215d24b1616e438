package app.datastore;

import continuations.Continuation;
import functions.Function2;
import suspending.CoroutineDebugInfo;
import suspending.SuspendLambda;
import preferences.MutablePreferences;
import results.ResultHelper;
import common.LogTags;

/**
 * Stores the selected value under whatsAppSelectionKey. It has no suspension points, so one
 * invokeSuspend call completes it.
 */
@CoroutineDebugInfo(c = "statussaver.saveit.videodownloader.downloadwhatsappstatus.datastore.DataStoreManager$setSelectedWhatsapp$2", f = "DataStoreManager.kt", l = {}, m = "invokeSuspend")
public final class SetSelectedWhatsAppCoroutine extends SuspendLambda implements Function2 {
	public final String selectedWhatsApp;
	public Object preferences;

	public SetSelectedWhatsAppCoroutine(String str, Continuation<? super SetSelectedWhatsAppCoroutine> continuation) {
		super(2, (Continuation) continuation);
		this.selectedWhatsApp = str;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		// Rethrows when resumed with a failure result; the write happens only on success.
		ResultHelper.throwOnFailure(obj);
		((MutablePreferences) this.preferences).set(DataStoreManager.whatsAppSelectionKey, this.selectedWhatsApp);
		return LogTags.instance;
	}

	@Override
	public final Continuation<LogTags> create(Object obj, Continuation<?> continuation) {
		SetSelectedWhatsAppCoroutine coroutine = new SetSelectedWhatsAppCoroutine(this.selectedWhatsApp, (Continuation) continuation);
		coroutine.preferences = obj;
		return (Continuation) coroutine;
	}

	@Override
	public final Object invoke(Object mutablePreferences, Object continuation) {
		return ((SetSelectedWhatsAppCoroutine) create(mutablePreferences, (Continuation) continuation)).invokeSuspend(LogTags.instance);
	}
}
