package app.datastore;

import android.net.Uri;

import continuations.Continuation;
import functions.Function2;
import suspending.CoroutineDebugInfo;
import suspending.SuspendLambda;
import preferences.MutablePreferences;
import results.ResultHelper;
import common.LogTags;

/**
 * Stores the uri as its string form. It has no suspension points, so one invokeSuspend call
 * completes it.
 */
@CoroutineDebugInfo(c = "statussaver.saveit.videodownloader.downloadwhatsappstatus.datastore.DataStoreManager$setUri$2", f = "DataStoreManager.kt", l = {}, m = "invokeSuspend")
public final class SetUriCoroutine extends SuspendLambda implements Function2 {
	public final Uri uri;
	public Object preferences;

	public SetUriCoroutine(Uri uri, Continuation<? super SetUriCoroutine> continuation) {
		super(2, (Continuation) continuation);
		this.uri = uri;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		// Rethrows a failure result first. A null uri makes the toString call below throw before
		// anything is stored.
		ResultHelper.throwOnFailure(obj);
		((MutablePreferences) this.preferences).set(DataStoreManager.whatsAppUriKey, this.uri.toString());
		return LogTags.instance;
	}

	@Override
	public final Continuation<LogTags> create(Object obj, Continuation<?> continuation) {
		SetUriCoroutine coroutine = new SetUriCoroutine(this.uri, (Continuation) continuation);
		coroutine.preferences = obj;
		return (Continuation) coroutine;
	}

	@Override
	public final Object invoke(Object mutablePreferences, Object continuation) {
		return ((SetUriCoroutine) create(mutablePreferences, (Continuation) continuation)).invokeSuspend(LogTags.instance);
	}
}
