/*
 * Writes the whatsApp flag under DataStoreManager.whatsAppKey into the MutablePreferences given to
 * invoke. invoke calls create for a fresh instance holding the flag and the preferences, then
 * calls invokeSuspend on it, which sets the value and returns Unit without suspending.
 */
package app.datastore;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import androidx.datastore.preferences.core.MutablePreferences;
import kotlin.ResultKt;
import kotlin.Unit;

@DebugMetadata(c = "statussaver.saveit.videodownloader.downloadwhatsappstatus.datastore.DataStoreManager$setWhatsapp$2", f = "DataStoreManager.kt", l = {}, m = "invokeSuspend")
public final class SetWhatsAppCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
	public final boolean whatsApp;
	public Object preferences;

	public SetWhatsAppCoroutine(boolean whatsApp, Continuation<? super SetWhatsAppCoroutine> continuation) {
		// Arity 2 tells the Kotlin runtime that this suspend function takes one value plus its
		// continuation.
		super(2, (Continuation) continuation);
		this.whatsApp = whatsApp;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		ResultKt.throwOnFailure(obj);
		((MutablePreferences) this.preferences).set(DataStoreManager.whatsAppKey, this.whatsApp);
		return Unit.INSTANCE;
	}

	@Override
	public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
		SetWhatsAppCoroutine coroutine = new SetWhatsAppCoroutine(this.whatsApp, (Continuation) continuation);
		// Binding obj on the copy, not on this, keeps separate calls from sharing a preferences
		// field.
		coroutine.preferences = obj;
		return (Continuation) coroutine;
	}

	@Override
	public final Object invoke(Object mutablePreferences, Object continuation) {
		return ((SetWhatsAppCoroutine) (Continuation) create(mutablePreferences, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
	}
}
