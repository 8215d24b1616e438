// Stand-in for the Kotlin standard library's text helper that the app/files/FileNameKt fragment calls (substringAfterLast).
package app.matching;

import kotlin.text.StringsKt;

/**
 * Text helpers: M gives what follows the name's last '.', or missing when it has none.
 */
public final class j_2 {
    public static String M(String name, String missing) {
        return StringsKt.substringAfterLast(name, '.', missing);
    }
}
