/*
 * Runs the PIN login for LoginActivity. Digit button messages fill an eight-slot array and its
 * marker images, delete messages step back one slot, and an auth message compares the joined
 * digits with the value from PreferencesManager through PasswordHash.matches. Once the eighth
 * digit is stored, the activity's own authPasswd is called. On a match it calls verifyPassword on
 * the app lock from LockManager and reports success to the activity. On a mismatch, or on any
 * exception during the check, it shows a toast and resets all slots so the user can retry.
 */
package de.dorleto.android.baby.handler;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import de.dorleto.android.baby.R;
import de.dorleto.android.baby.application.PreferencesManager;
import de.dorleto.android.baby.lock.LockManager;
import de.dorleto.android.baby.view.activity.LoginActivity;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * AuthHandler for the LoginActivity.
 *
 */

public class AuthLoginHandler extends Handler {

    // Reference to the LoginActivity
    private LoginActivity loginActivity;

    private String[] passwd = null;

    private int passwdInputIndex = 0;
    /**
     * Length of the PIN; it sizes the passwd array and starts the check when passwdInputIndex
     * reaches it.
     */
    private int passwdDigit = 8;


    public AuthLoginHandler(LoginActivity loginActivity){

        this.loginActivity = loginActivity;
        passwd = new String[passwdDigit];
    }

    /**
     * Store an entered digit and start the check once all digits are entered.
     *
     * @param passwdNum the entered digit
     */
    private void inputPasswdAuth(int passwdNum) {
        // Works only while passwdInputIndex is below passwdDigit; a further digit before a reset
        // would fall outside the array.
        passwd[passwdInputIndex] = String.valueOf(passwdNum);
        loginActivity.getPasswdInputView(passwdInputIndex).setImageResource(R.drawable.bg_password);
        passwdInputIndex++;
        if (passwdInputIndex >= passwdDigit) {
            loginActivity.authPasswd();
        }
    }

    public String md5(final String s) {
        final String MD5 = "MD5";
        try {
            // Create MD5 Hash
            MessageDigest digest = MessageDigest
                    .getInstance(MD5);
            digest.update(s.getBytes());
            byte messageDigest[] = digest.digest();

            // Create Hex String
            StringBuffer hexString = new StringBuffer();
            for (int i = 0; i < messageDigest.length; i++) {
                // 0xFF makes the byte unsigned, so byte -16 gives 240 and appends the text f0.
                String h = Integer.toHexString(0xFF & messageDigest[i]);
                hexString.append(h);
            }
            return hexString.toString();

        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return "";
    }


    /**
     * Disable the password buttons and compare the entered password
     * with the stored one; reset the input on mismatch.
     */
    private void authPasswd() {
        loginActivity.enablePasswdButton(false);
        String passwdStr = getFullPasswd();

        try {
            if (PasswordHash.matches(passwdStr, PreferencesManager.getManager(loginActivity).getPasswd())) {
                LockManager.getInstance().getAppLock().verifyPassword();
                loginActivity.authSuccess();
                // The return skips the mismatch path below; exceptions from the lookup or
                // comparison are swallowed and treated as a mismatch.
                return;
            }
        } catch (Exception ignored) {

        }

        try {
            Toast.makeText(loginActivity, "Das eingegebene Passwort stimmt nicht überein!", Toast.LENGTH_LONG).show();

            // Waits 300 ms on the thread this handler runs on before clearing the inputs.
            Thread.sleep(300);
            resetPasswd();
        } catch (Exception ignored) {

        }


    }


    /**
     * Restores the initial input state: index 0, buttons enabled, every slot an empty string and
     * every marker image removed.
     */
    private void resetPasswd() {
        passwdInputIndex = 0;
        loginActivity.enablePasswdButton(true);
        int num = passwd.length;
        // delete all digits
        for (int i = 0; i < num; i++) {
            passwd[i] = "";
            loginActivity.getPasswdInputView(i).setImageDrawable(null);
        }
    }

    /**
     * Delete the last input of the password.
     */
    private void deletePasswd() {
        if (passwdInputIndex > 0) {
            passwdInputIndex--;
            passwd[passwdInputIndex] = "";
            loginActivity.getPasswdInputView(passwdInputIndex).setImageDrawable(null);
        }
    }

    /**
     * Get the password entered.
     *
     * @return The entered password.
     */
    private String getFullPasswd() {
        StringBuilder passwd = new StringBuilder();
        for (int i = 0; i < this.passwd.length; i++) {
            // Slots never filled since construction are null and append as the text null.
            passwd.append(this.passwd[i]);
        }
        return passwd.toString();
    }

    /**
     * Handle all messages.
     *
     * @param msg Message for the handler.
     */
    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {

            case R.id.msg_passwd_no_btn_click:
                inputPasswdAuth(msg.arg1);
                break;

            case R.id.msg_passwd_auth:
                authPasswd();
                break;

            case R.id.msg_passwd_del_btn_click:
                deletePasswd();
                break;
        }
    }
}
