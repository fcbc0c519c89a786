/*
 * Broadcast receiver that only logs the action of each intent it receives, at info level, and
 * keeps no state.
 */
package de.dorleto.android.baby.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class BootBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        Log.i("tester", action);
    }
		
}
