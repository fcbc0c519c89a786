/*
 * Screen where the user enters a name and an email address and sends a recommendation through a
 * background RecommendTask. A tap on the send button reaches onClick, which ignores it while
 * mSending is set. Otherwise send validates both fields and either shows an error dialog or starts
 * the task with the two field values as arguments. The task's start and success callbacks flip
 * mSending and post a ProgressWheel event on the scoped bus, which showProgressWheel turns into
 * the indeterminate progress indicator. On success a confirmation dialog appears and both fields
 * are cleared.
 */
package de.dorleto.android.baby.view.recommend;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.squareup.otto.Subscribe;
import com.telly.groundy.Groundy;
import com.telly.groundy.annotations.OnFailure;
import com.telly.groundy.annotations.OnStart;
import com.telly.groundy.annotations.OnSuccess;

import de.dorleto.android.baby.R;
import de.dorleto.android.baby.di.components.AppComponent;
import de.dorleto.android.baby.events.ProgressWheel;
import de.dorleto.android.baby.resolver.RecommendTask;
import de.dorleto.android.baby.util.Validator;
import de.dorleto.android.baby.view.base.BaseNavActivity;
import de.dorleto.android.baby.view.widget.support.HoloAlertDialogBuilder;

public class RecommendActivity extends BaseNavActivity implements View.OnClickListener{

    EditText emailView;
    EditText nameView;
    Button sendView;
    /**
     * Set when the task starts and cleared in onSendFinished or onSendFailed; while it is true,
     * taps on the send button are dropped, so a second task is not started on top of a running
     * one.
     */
    boolean mSending;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSubTitle("Empfehlen");
        sendView = (Button)findViewById(R.id.send_button);
        nameView = (EditText)findViewById(R.id.name_field);
        emailView = (EditText)findViewById(R.id.email_field);
        // Registering this activity as listener routes taps to onClick, which applies the mSending
        // guard before sending.
        sendView.setOnClickListener(this);
    }

    @Override
    public boolean isDrawer() {
        return true;
    }

    @Override
    protected int getLayout() {
        return R.layout.recommend_activity;
    }

    /**
     * No component is built here, and nothing in this activity is injected.
     */
    @Override
    protected void setupComponent(AppComponent appComponent) {

    }

    public void send()  {

        // validate returns null when both fields pass; any non-null value is the message shown,
        // and in that case nothing is sent.
        final String errorMessage = validate();
        if(errorMessage != null) {
            new HoloAlertDialogBuilder(this).setTitle("Fehler")
                    .setMessage(errorMessage)
                    .setPositiveButton("Ok", null)
                    .create()
                    .show();
        }
        else    {
            triggerRecommend();
        }
    }

    private void triggerRecommend() {
        // The callback target is this activity, so the @OnStart, @OnSuccess and @OnFailure methods
        // below run for this task; the field texts are read at the moment of sending. The flag is
        // set at once, so a second tap before the task starts sends nothing.
        mSending = true;
        Groundy.create(RecommendTask.class)
                .callback(this)
                .arg(RecommendTask.EXTRA_RECOMMEND_EMAIL, emailView.getText().toString())
                .arg(RecommendTask.EXTRA_RECOMMEND_NAME, nameView.getText().toString())
                .execute(this);
    }

    @OnStart(RecommendTask.class)
    public void onSendStart() {
        // The flag is set before the event is posted, so taps arriving while the indicator is
        // shown are already ignored.
        mSending = true;
        getScopedBus().post(new ProgressWheel(mSending));
    }

    @Subscribe
    public void showProgressWheel(ProgressWheel progressWheel){
        setProgressBarIndeterminateVisibility(progressWheel.show);
    }

    @OnSuccess(RecommendTask.class)
    public void onSendFinished() {
        mSending = false;
        getScopedBus().post(new ProgressWheel(mSending));
        new AlertDialog.Builder(this).setTitle("Empfehlen")
                .setMessage("Ihre Empfehlung wurde erfolgreich verschickt!")
                .setPositiveButton("Ok", null)
                .create()
                .show();
        // The fields are cleared only after success, so another send needs new input.
        emailView.setText("");
        nameView.setText("");

    }

    @OnFailure(RecommendTask.class)
    public void onSendFailed() {
        mSending = false;
        getScopedBus().post(new ProgressWheel(mSending));
        new AlertDialog.Builder(this).setTitle("Empfehlen")
                .setMessage("Ihre Empfehlung konnte nicht verschickt werden. Bitte versuchen Sie es später erneut.")
                .setPositiveButton("Ok", null)
                .create()
                .show();
    }

    /**
     * Checks the name first, then the email, and returns only the first failing message. For
     * example, a blank name together with a bad email yields only the name error. A name made only
     * of whitespace counts as empty.
     */
    private String validate() {
        final StringBuilder errors = new StringBuilder();
        if (Validator.isNullOrEmptyOrAllWhitespace(nameView.getText())) {
            errors.append(getString(R.string.recommend_error_bad_name));
            return errors.toString();
        } else if (!Validator.isValidEmail(emailView.getText())) {
            errors.append(getString(R.string.recommend_error_bad_email));
            return errors.toString();
        }
        return null;
    }

    @Override
    public void onClick(View v) {
        if(!mSending)   {
            send();
        }
    }
}
