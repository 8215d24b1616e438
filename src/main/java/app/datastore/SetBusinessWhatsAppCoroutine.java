/*
 * Stores the businessWhatsApp flag under DataStoreManager.businessWhatsAppKey in a
 * MutablePreferences, as a suspend block of two arguments that never suspends. Calling invoke
 * builds a fresh copy through create with the preferences bound, then runs that copy's
 * invokeSuspend, which returns Unit.
 */
package app.datastore;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import androidx.datastore.preferences.core.MutablePreferences;
import kotlin.ResultKt;
import kotlin.Unit;

@DebugMetadata(c = "statussaver.saveit.videodownloader.downloadwhatsappstatus.datastore.DataStoreManager$setBusinessWhatsApp$2", f = "DataStoreManager.kt", l = {}, m = "invokeSuspend")
public final class SetBusinessWhatsAppCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
	public final boolean businessWhatsApp;
	public Object preferences;

	public SetBusinessWhatsAppCoroutine(boolean businessWhatsApp, Continuation<? super SetBusinessWhatsAppCoroutine> continuation) {
		// The 2 is the arity handed to SuspendLambda, matching invoke's two parameters: the
		// preferences and the continuation.
		super(2, (Continuation) continuation);
		this.businessWhatsApp = businessWhatsApp;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		ResultKt.throwOnFailure(obj);
		((MutablePreferences) this.preferences).set(DataStoreManager.businessWhatsAppKey, this.businessWhatsApp);
		return Unit.INSTANCE;
	}

	@Override
	public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
		SetBusinessWhatsAppCoroutine coroutine = new SetBusinessWhatsAppCoroutine(this.businessWhatsApp, (Continuation) continuation);
		coroutine.preferences = obj;
		return (Continuation) coroutine;
	}

	@Override
	public final Object invoke(Object mutablePreferences, Object continuation) {
		// Each call works on its own copy, so the constructed instance's preferences field is
		// never set.
		return ((SetBusinessWhatsAppCoroutine) (Continuation) create(mutablePreferences, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
	}
}
