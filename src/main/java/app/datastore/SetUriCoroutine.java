/*
 * Persists a Uri as its string form under DataStoreManager.whatsAppUriKey in a MutablePreferences.
 * Working as a two-argument suspend lambda, invoke gets a copy from create with the preferences
 * bound and runs that copy's invokeSuspend, which writes once and returns Unit.
 */
package app.datastore;

import android.net.Uri;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import androidx.datastore.preferences.core.MutablePreferences;
import kotlin.ResultKt;
import kotlin.Unit;

@DebugMetadata(c = "statussaver.saveit.videodownloader.downloadwhatsappstatus.datastore.DataStoreManager$setUri$2", f = "DataStoreManager.kt", l = {}, m = "invokeSuspend")
public final class SetUriCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
	// The same Uri object is shared with every copy that create makes.
	public final Uri uri;
	public Object preferences;

	public SetUriCoroutine(Uri uri, Continuation<? super SetUriCoroutine> continuation) {
		super(2, (Continuation) continuation);
		this.uri = uri;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		// toString is called on uri, so a null uri throws here. Readers of the key get text and
		// must parse it back into a Uri.
		ResultKt.throwOnFailure(obj);
		((MutablePreferences) this.preferences).set(DataStoreManager.whatsAppUriKey, this.uri.toString());
		return Unit.INSTANCE;
	}

	@Override
	public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
		SetUriCoroutine coroutine = new SetUriCoroutine(this.uri, (Continuation) continuation);
		coroutine.preferences = obj;
		return (Continuation) coroutine;
	}

	@Override
	public final Object invoke(Object mutablePreferences, Object continuation) {
		return ((SetUriCoroutine) (Continuation) create(mutablePreferences, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
	}
}
