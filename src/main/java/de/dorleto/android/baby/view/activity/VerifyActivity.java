/*
 * Code-setting screen without a title bar, using the same eight-slot indicator row and ten-digit
 * keypad as the login screen. Key presses become Messages for an AuthHandler, which is given this
 * activity and can call back through getPasswdInputView, enablePasswdButton, authPasswd and
 * setPasswd. On the first visit a one-time warning dialog says the code lock cannot be removed
 * without the code. setPasswd stores the code in PreferencesManager and returns it to the caller
 * with RESULT_OK.
 */
package de.dorleto.android.baby.view.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewStub;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;

import de.dorleto.android.baby.R;
import de.dorleto.android.baby.application.PreferencesManager;
import de.dorleto.android.baby.handler.AuthHandler;

import org.jraf.android.util.activitylifecyclecallbackscompat.app.LifecycleDispatchActivity;

public class VerifyActivity extends LifecycleDispatchActivity implements View.OnClickListener {
    // Handler
    private Handler handler;
    // passwd resources
    private ImageView[] viewPasswd;
    private Button[] btnPasswd;
    // ViewStub
    private View stub;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // requestWindowFeature must come before setContentView, which is why it sits between
        // super.onCreate and the layout call.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.verify);

        // The notice flag is cleared right after the dialog is shown, not when it is dismissed. So
        // the warning appears at most once, even if the dialog is closed another way.
        if (PreferencesManager.getManager(this).isNoticePassword()) {
            new AlertDialog.Builder(this)
                    .setTitle("Codesperre aktivieren")
                    .setMessage("Hinweis: Es gibt keine Möglichkeit die Codesperre zu deaktivieren, wenn Sie nicht den Code kennen. Bitte merken Sie sich daher den Code besonders gut!")
                    .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .show();
            PreferencesManager.getManager(this).setNotice(false);
        }

        // The stub can be inflated only once; the indicator images live in the inflated view.
        stub = ((ViewStub) findViewById(R.id.lengthPasswordEight)).inflate();

        // The handler is created before initialResources registers listeners, so clicks always
        // find it set.
        handler = new AuthHandler(this);
        initialResources();
    }

    public ImageView getPasswdInputView(int index) {
        // Valid indexes are 0 to 7; others throw ArrayIndexOutOfBoundsException.
        return viewPasswd[index];
    }

    /**
     * Initialize the resources, include the passws input views and Buttons
     */
    private void initialResources() {

        // Input box
        viewPasswd = new ImageView[8];
        viewPasswd[0] = (ImageView) stub.findViewById(R.id.viewPasswd1);
        viewPasswd[1] = (ImageView) stub.findViewById(R.id.viewPasswd2);
        viewPasswd[2] = (ImageView) stub.findViewById(R.id.viewPasswd3);
        viewPasswd[3] = (ImageView) stub.findViewById(R.id.viewPasswd4);
        viewPasswd[4] = (ImageView) stub.findViewById(R.id.viewPasswd5);
        viewPasswd[5] = (ImageView) stub.findViewById(R.id.viewPasswd6);
        viewPasswd[6] = (ImageView) stub.findViewById(R.id.viewPasswd7);
        viewPasswd[7] = (ImageView) stub.findViewById(R.id.viewPasswd8);

        // Button Board
        btnPasswd = new Button[10];
        btnPasswd[0] = (Button) findViewById(R.id.passwd_btn_num0);
        btnPasswd[1] = (Button) findViewById(R.id.passwd_btn_num1);
        btnPasswd[2] = (Button) findViewById(R.id.passwd_btn_num2);
        btnPasswd[3] = (Button) findViewById(R.id.passwd_btn_num3);
        btnPasswd[4] = (Button) findViewById(R.id.passwd_btn_num4);
        btnPasswd[5] = (Button) findViewById(R.id.passwd_btn_num5);
        btnPasswd[6] = (Button) findViewById(R.id.passwd_btn_num6);
        btnPasswd[7] = (Button) findViewById(R.id.passwd_btn_num7);
        btnPasswd[8] = (Button) findViewById(R.id.passwd_btn_num8);
        btnPasswd[9] = (Button) findViewById(R.id.passwd_btn_num9);
        for (int i = 0; i < btnPasswd.length; i++) {
            btnPasswd[i].setOnClickListener(this);
        }

        // Delete Button
        findViewById(R.id.passwd_btn_delete).setOnClickListener(this);
    }

    /**
     * Set the enabled of buttons
     * @param enabled
     */
    public void enablePasswdButton(boolean enabled) {
        for (int i = 0; i < btnPasswd.length; i++) {
            // Only digit keys change state; the delete button is untouched.
            btnPasswd[i].setEnabled(enabled);
        }
    }

    /**
     * Authentication
     */
    public void authPasswd() {
        // Only the message id is sent; the handler works out what to verify.
        handler.sendEmptyMessage(R.id.msg_passwd_auth);
    }

    /**
     * Stores the password and returns it as the result.
     *
     * @param passwd
     */
    public void setPasswd(String passwd) {
        // The code is saved before the result is set, so the caller's result handler finds it
        // already stored.
        PreferencesManager.getManager(this).setPasswd(passwd);

        Intent intent = new Intent();
        // The caller reads the same string back from the extra key "passwd".
        intent.putExtra("passwd", passwd);
        setResult(RESULT_OK, intent);
        // Finishing delivers RESULT_OK and the intent to the activity that started this one for a
        // result.
        finish();
    }

    @Override
    public void onClick(View view) {
        // A new Message per tap, with what defaulting to a digit click and arg1 holding the digit;
        // tapping 4 sends arg1=4.
        Message message = new Message();
        message.what = R.id.msg_passwd_no_btn_click;
        switch (view.getId()) {
            case R.id.passwd_btn_num0: {
                message.arg1 = 0;
                break;
            }
            case R.id.passwd_btn_num1: {
                message.arg1 = 1;
                break;
            }
            case R.id.passwd_btn_num2: {
                message.arg1 = 2;
                break;
            }
            case R.id.passwd_btn_num3: {
                message.arg1 = 3;
                break;
            }
            case R.id.passwd_btn_num4: {
                message.arg1 = 4;
                break;
            }
            case R.id.passwd_btn_num5: {
                message.arg1 = 5;
                break;
            }
            case R.id.passwd_btn_num6: {
                message.arg1 = 6;
                break;
            }
            case R.id.passwd_btn_num7: {
                message.arg1 = 7;
                break;
            }
            case R.id.passwd_btn_num8: {
                message.arg1 = 8;
                break;
            }
            case R.id.passwd_btn_num9: {
                message.arg1 = 9;
                break;
            }
            case R.id.passwd_btn_delete: {
                // Delete changes only what; arg1 stays 0, so receivers must check what first.
                message.what = R.id.msg_passwd_del_btn_click;
                break;
            }
            // An unrecognized id is still sent as a digit-click message with arg1 left at 0.
            default:
                break;
        }
        handler.sendMessage(message);
    }
}
