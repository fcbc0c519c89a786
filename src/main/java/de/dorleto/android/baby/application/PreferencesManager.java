package de.dorleto.android.baby.application;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app lock's settings: the code (as a salted hash, see PasswordHash; "" when none is set) and its flags.
 */
public class PreferencesManager {

    private static final String PREFS_NAME = "app_lock";

    private static final String KEY_PASSWD = "passwd";
    private static final String KEY_REMOVE_PASSWORD = "remove_password";
    private static final String KEY_NOTICE_PASSWORD = "notice_password";
    private static final String KEY_CALL_IN = "call_in";

    private final SharedPreferences mPreferences;

    private PreferencesManager(Context context) {
        mPreferences = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static PreferencesManager getManager(Context context) {
        return new PreferencesManager(context);
    }

    public String getPasswd() {
        return mPreferences.getString(KEY_PASSWD, "");
    }

    public void setPasswd(String passwd) {
        mPreferences.edit().putString(KEY_PASSWD, passwd).apply();
    }

    /**
     * Whether the stored code has already been cleared once.
     */
    public boolean isRemovePassword() {
        return mPreferences.getBoolean(KEY_REMOVE_PASSWORD, false);
    }

    public void setRemovePass(boolean removePassword) {
        mPreferences.edit().putBoolean(KEY_REMOVE_PASSWORD, removePassword).apply();
    }

    /**
     * Whether the warning about the code lock is still to be shown.
     */
    public boolean isNoticePassword() {
        return mPreferences.getBoolean(KEY_NOTICE_PASSWORD, true);
    }

    public void setNotice(boolean notice) {
        mPreferences.edit().putBoolean(KEY_NOTICE_PASSWORD, notice).apply();
    }

    /**
     * Whether the lock screen has been called in and the code is still to be entered.
     */
    public boolean isCallIn() {
        return mPreferences.getBoolean(KEY_CALL_IN, false);
    }

    public void setCallIn(boolean callIn) {
        mPreferences.edit().putBoolean(KEY_CALL_IN, callIn).apply();
    }
}
