/*
 * Collects an eight-digit PIN from VerifyActivity button messages one digit at a time, showing a
 * filled marker image for each entered slot and clearing it on delete. handleMessage routes each
 * message id to the digit, delete or auth step, and all three share the passwd array and
 * passwdInputIndex. Once the eighth digit is stored, the activity's own authPasswd is called. The
 * handler's authPasswd joins the digits, passes them through PasswordHash.create and hands the
 * result back through setPasswd.
 */
package de.dorleto.android.baby.handler;

import android.os.Handler;
import android.os.Message;

import de.dorleto.android.baby.R;
import de.dorleto.android.baby.view.activity.VerifyActivity;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * AuthHandler for the VerifyActivity.
 *
 */

public class AuthHandler extends Handler {

    // Reference to the VerifyActivity
    private VerifyActivity verifyActivity = null;

    /**
     * Holds one slot per digit; unfilled slots stay null, while deleted slots become empty
     * strings.
     */
    private String[] passwd = null;

    /**
     * Next slot to fill, from 0 to 8; it also counts the digits entered so far.
     */
    private int passwdInputIndex = 0;

    public AuthHandler(VerifyActivity verifyActivity){

        this.verifyActivity = verifyActivity;
        passwd = new String[8];
    }

    /**
     * Precondition: fewer than eight digits are entered, since index 8 lies outside the array.
     */
    private void inputPasswdAuth(int passwdNum) {
        passwd[passwdInputIndex] = String.valueOf(passwdNum);
        verifyActivity.getPasswdInputView(passwdInputIndex).setImageResource(R.drawable.bg_password);
        passwdInputIndex++;
        if (passwdInputIndex >= 8) {
            verifyActivity.authPasswd();
        }
    }

    public String md5(final String s) {
        String digest = "";
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            messageDigest.update(s.getBytes());
            byte [] byteArray = messageDigest.digest();
            StringBuilder md5Hex = new StringBuilder();
            for (byte aByteArray : byteArray) {
                // Masking with 0xFF turns the signed byte into 0 to 255, so byte -1 becomes 255
                // and appends ff.
                md5Hex.append(Integer.toHexString(0xFF & aByteArray));
            }
            digest = md5Hex.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

        return digest;

    }

    /**
     * Hash the entered password with a new salt and hand it to the VerifyActivity.
     */
    private void authPasswd() {
        verifyActivity.enablePasswdButton(false);
        String passwdStr = getFullPasswd();
        verifyActivity.setPasswd(PasswordHash.create(passwdStr));
    }

    /**
     * Delete the last input of the password.
     */
    private void deletePasswd() {
        if (this.passwdInputIndex > 0) {
            this.passwdInputIndex--;
            this.passwd[this.passwdInputIndex] = "";
            verifyActivity.getPasswdInputView(this.passwdInputIndex).setImageDrawable(null);
        }
    }

    /**
     * Get the password entered.
     * @return The entered password.
     */
    private String getFullPasswd() {
        StringBuilder passwd = new StringBuilder();
        // StringBuilder appends unfilled null slots as the text null.
        for (String singleDigit : this.passwd) {
            passwd.append(singleDigit);
        }
        return passwd.toString();
    }

    /**
     * Handle all messages.
     * @param msg Message for the handler.
     */
    @Override
    public void handleMessage(Message msg) {
        switch(msg.what){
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
