// Stand-in for a compat helper that the app/activityresult fragment calls; hands on to androidx's ContextCompat.
package compat;

import android.content.Context;

public final class ContextCompat {
    /** 0 when the permission is granted, -1 when not. */
    public static int checkSelfPermission(Context context, String permission) {
        return androidx.core.content.ContextCompat.checkSelfPermission(context, permission);
    }
}
