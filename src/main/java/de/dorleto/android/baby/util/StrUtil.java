/*
 * Returns true only for a string that is non-null and has at least one character, whitespace
 * included.
 */
package de.dorleto.android.baby.util;

public class StrUtil {

    public static boolean isNotEmpty(String str) {
        return str != null && str.length() > 0;
    }
}
