package app.ads;

import androidx.fragment.app.Fragment;

/**
 * Gives the second text of a pair: checks that the first, read by firstExpression, is not null,
 * then reads the string resource id from the fragment and checks it the same way.
 */
public final class StringResolver {
    public static String resolve(String first, String firstExpression, Fragment fragment, int id, String expression) {
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(first, firstExpression);
        String string = fragment.getString(id);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, expression);
        return string;
    }
}
