/*
 * Static helpers for int arrays, mode names, string joining and map filling.
 */
package app.util;

import java.util.HashMap;

import state.ArrayUtils;

public final class CodeUtils {
    public static int[] newIntArray() {
        return ArrayUtils.allocate(8);
    }

    /**
     * Maps 1 to BASE and 2 to REALTIME. Any other value throws a NullPointerException through
     * throw null.
     */
    public static String getModeName(int i) {
        if (i == 1) {
            return "BASE";
        } else if (i == 2) {
            return "REALTIME";
        } else {
            throw null;
        }
    }

    public static String concat3(String str, String str2, String str3) {
        return str + str2 + str3;
    }

    /**
     * Puts four key-value pairs in order, so a repeated key keeps the later value.
     */
    public static void fillMap(int i, HashMap hashMap, String str, int i2, String str2, int i3, String str3, int i4, String str4) {
        hashMap.put(str, i);
        hashMap.put(str2, i2);
        hashMap.put(str3, i3);
        hashMap.put(str4, i4);
    }
}
