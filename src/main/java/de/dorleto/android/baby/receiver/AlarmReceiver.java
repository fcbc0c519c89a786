package de.dorleto.android.baby.receiver;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;

import de.dorleto.android.baby.R;
import de.dorleto.android.baby.view.PocketKnifeIntents;

import timber.log.Timber;

/**
 * Shows the reminder of a check-up that CalendarHelper scheduled two days before the date.
 * The intent carries the extras "title" and "note" (the text naming baby and check-up).
 * A tap opens the start page with the next dates.
 */
public class AlarmReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String title = intent.getStringExtra("title");
        String note = intent.getStringExtra("note");
        Timber.d("Reminder %s: %s", title, note);

        Intent homeIntent = new PocketKnifeIntents(context).getHomeIntent(false);
        homeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        int id = note.hashCode();
        PendingIntent contentIntent = PendingIntent.getActivity(context, id, homeIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
                .setSmallIcon(R.drawable.logo)
                .setContentTitle(title)
                .setContentText(note)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(note))
                .setDefaults(NotificationCompat.DEFAULT_ALL)
                .setAutoCancel(true)
                .setContentIntent(contentIntent);

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.notify(id, builder.build());
    }
}
