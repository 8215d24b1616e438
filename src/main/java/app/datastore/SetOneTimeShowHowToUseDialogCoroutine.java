package app.datastore;

import continuations.Continuation;
import functions.Function2;
import suspending.CoroutineDebugInfo;
import suspending.SuspendLambda;
import preferences.MutablePreferences;
import results.ResultHelper;
import common.LogTags;

/**
 * Stores the how-to-use dialog flag under howToUseKey. It has no suspension points, so
 * invokeSuspend finishes in one call.
 */
@CoroutineDebugInfo(c = "statussaver.saveit.videodownloader.downloadwhatsappstatus.datastore.DataStoreManager$setOneTimeShowHowToUseDialog$2", f = "DataStoreManager.kt", l = {}, m = "invokeSuspend")
public final class SetOneTimeShowHowToUseDialogCoroutine extends SuspendLambda implements Function2 {
	public final boolean oneTimeShowHowToUseDialog;
	public Object preferences;

	public SetOneTimeShowHowToUseDialogCoroutine(boolean oneTimeShowHowToUseDialog, Continuation<? super SetOneTimeShowHowToUseDialogCoroutine> continuation) {
		super(2, (Continuation) continuation);
		this.oneTimeShowHowToUseDialog = oneTimeShowHowToUseDialog;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		// Rethrows when resumed with a failure result; the write below happens only on success.
		ResultHelper.throwOnFailure(obj);
		((MutablePreferences) this.preferences).set(DataStoreManager.howToUseKey, this.oneTimeShowHowToUseDialog);
		return LogTags.instance;
	}

	@Override
	public final Continuation<LogTags> create(Object obj, Continuation<?> continuation) {
		SetOneTimeShowHowToUseDialogCoroutine coroutine = new SetOneTimeShowHowToUseDialogCoroutine(this.oneTimeShowHowToUseDialog, (Continuation) continuation);
		coroutine.preferences = obj;
		return (Continuation) coroutine;
	}

	@Override
	public final Object invoke(Object mutablePreferences, Object continuation) {
		return ((SetOneTimeShowHowToUseDialogCoroutine) create(mutablePreferences, (Continuation) continuation)).invokeSuspend(LogTags.instance);
	}
}
