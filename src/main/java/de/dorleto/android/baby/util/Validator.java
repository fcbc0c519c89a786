package de.dorleto.android.baby.util;

import android.util.Patterns;

public class Validator {

    /**
     * @return true if the text is null, empty or consists of whitespace only
     */
    public static boolean isNullOrEmptyOrAllWhitespace(CharSequence text) {
        return text == null || text.toString().trim().length() == 0;
    }

    /**
     * @return true if the text is an e-mail address
     */
    public static boolean isValidEmail(CharSequence text) {
        return text != null && Patterns.EMAIL_ADDRESS.matcher(text).matches();
    }
}
