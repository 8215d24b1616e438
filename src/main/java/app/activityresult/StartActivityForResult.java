/*
 * Launches exactly the Intent the caller supplies and hands back the raw result code and data
 * wrapped in an ActivityResult, without interpreting either.
 */
package app.activityresult;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.ActivityResult;

import kotlin.jvm.internal.Intrinsics;

public final class StartActivityForResult extends ActivityResultContract<Intent, ActivityResult> {
    @Override
    public Intent createIntent(Context context, Intent input) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(input, "input");
        return input;
    }

    @Override
    public ActivityResult parseResult(int resultCode, Intent intent) {
        // resultCode is not checked, so cancelled results are returned too.
        return new ActivityResult(resultCode, intent);
    }
}
