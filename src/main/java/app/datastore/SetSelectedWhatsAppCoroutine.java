/*
 * Saves selectedWhatsApp under DataStoreManager.whatsAppSelectionKey in the MutablePreferences
 * passed to invoke. The block takes two arguments, the preferences and a continuation. invoke
 * routes through create, which makes a copy holding both the captured string and that preferences
 * object, and the copy's invokeSuspend writes the value and returns Unit at once.
 */
package app.datastore;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import androidx.datastore.preferences.core.MutablePreferences;
import kotlin.ResultKt;
import kotlin.Unit;

@DebugMetadata(c = "statussaver.saveit.videodownloader.downloadwhatsappstatus.datastore.DataStoreManager$setSelectedWhatsapp$2", f = "DataStoreManager.kt", l = {}, m = "invokeSuspend")
public final class SetSelectedWhatsAppCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
	public final String selectedWhatsApp;
	// Set by create on each copy. It is typed as Object and cast to MutablePreferences when the
	// write runs.
	public Object preferences;

	public SetSelectedWhatsAppCoroutine(String selectedWhatsApp, Continuation<? super SetSelectedWhatsAppCoroutine> continuation) {
		super(2, (Continuation) continuation);
		this.selectedWhatsApp = selectedWhatsApp;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		// A failed resume result is rethrown here, before the set.
		ResultKt.throwOnFailure(obj);
		((MutablePreferences) this.preferences).set(DataStoreManager.whatsAppSelectionKey, this.selectedWhatsApp);
		return Unit.INSTANCE;
	}

	@Override
	public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
		SetSelectedWhatsAppCoroutine coroutine = new SetSelectedWhatsAppCoroutine(this.selectedWhatsApp, (Continuation) continuation);
		coroutine.preferences = obj;
		return (Continuation) coroutine;
	}

	@Override
	public final Object invoke(Object mutablePreferences, Object continuation) {
		return ((SetSelectedWhatsAppCoroutine) (Continuation) create(mutablePreferences, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
	}
}
