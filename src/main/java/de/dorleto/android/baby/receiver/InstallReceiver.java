/*
 * Broadcast receiver that, for each intent, logs the action, reads the device's Android ID from
 * secure settings, logs that ID and shows a short toast.
 */
package de.dorleto.android.baby.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.util.Log;

import de.dorleto.android.baby.util.ToastUtil;

/**
 * Receives Package installed action.
 */
public class InstallReceiver extends BroadcastReceiver {
	
    @Override
    public void onReceive(Context context, Intent intent)
    {
    	String action = intent.getAction();
    	Log.d("babyApp", "action: " + action);
    	Log.d("babyApp", "install aokbaby");
    	// Settings.Secure.getString reads through the context's content resolver, which is why the
    	// receiver's context is passed here.
    	String AndroidId = Settings.Secure
                .getString(context.getContentResolver(),
                        Settings.Secure.ANDROID_ID);
    	Log.d("babyApp", "id: " + AndroidId);
        ToastUtil.showToast(context, "install");
    }
}
