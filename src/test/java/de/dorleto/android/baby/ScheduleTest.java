/*
 * Tests AddBabyTask and DeleteBabyTask as started through Groundy. run hands a task the baby and
 * the update flag and waits until the Done callback records success. The test then compares the
 * CalendarEntity rows in the shared DaoSession with the alarms in the shadow AlarmManager:
 * assertRemindersMatchFutureDates expects one RTC_WAKEUP alarm for each date more than two days
 * ahead, at 10:00 two days before it, compared to the second. region writes the region preference,
 * and it is called before any task runs.
 */
package de.dorleto.android.baby;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.preference.PreferenceManager;

import com.telly.groundy.Groundy;
import com.telly.groundy.annotations.OnSuccess;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

import de.dorleto.android.baby.dao.BabyEntity;
import de.dorleto.android.baby.dao.CalendarEntity;
import de.dorleto.android.baby.dao.CalendarEntityDao;
import de.dorleto.android.baby.dao.DaoSession;
import de.dorleto.android.baby.resolver.AddBabyTask;
import de.dorleto.android.baby.resolver.BabyTask;
import de.dorleto.android.baby.resolver.DeleteBabyTask;
import de.dorleto.android.baby.util.CryptoUtil;
import de.dorleto.android.baby.view.activity.HomeActivity;

/** Check-up dates by region, reminder alarms two days ahead, the reminder, cancelling. */
@RunWith(RobolectricTestRunner.class)
public class ScheduleTest {

    /**
     * JUnit creates a new instance for each test, so these fields belong to that test's
     * Robolectric application.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private final DaoSession session = BabyApplication.getInjectComponent(app).getDaoSession();
    private final AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);

    @Test
    public void addingSchedulesRemindersThatNotifyAndUpdateOrDeleteCancelThem() throws Exception {
        region("Hessen");
        BabyEntity baby = baby("Tom", true, 10, null);
        run(AddBabyTask.class, baby, false);
        // In Hessen a ten-day-old baby gets 20 dates.
        assertEquals(20, dates(baby).size()); // termine.plist: birth + 19
        assertRemindersMatchFutureDates();

        // Fires the least scheduled alarm by ScheduledAlarm's own ordering, then idles so the
        // resulting notification is posted.
        shadowOf(alarms).fireAlarm(Collections.min(shadowOf(alarms).getScheduledAlarms()));
        BabyTest.idle();
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification reminder = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals("Vorsorge", shadowOf(reminder).getContentTitle().toString());
        // For a ten-day-old boy named Tom, the reminder from this alarm names U3.
        assertEquals("Bald fällig für Tom: U3. Bitte vereinbaren Sie rechtzeitig einen Termin.",
                shadowOf(reminder).getContentText().toString());
        assertEquals(HomeActivity.class.getName(),
                shadowOf(reminder.contentIntent).getSavedIntent().getComponent().getClassName());

        Calendar birth = Calendar.getInstance();
        birth.add(Calendar.DAY_OF_YEAR, -200);
        baby.setBirthdate(birth.getTime());
        // Moving the birth date 200 days back and running the task in update mode keeps 20 dates;
        // the alarm check fails if alarms for the old dates were left behind.
        run(AddBabyTask.class, baby, true);
        assertEquals(20, dates(baby).size());
        assertRemindersMatchFutureDates();

        run(DeleteBabyTask.class, baby, false);
        assertEquals(0, dates(baby).size());
        // Deleting removes every date of the baby and every alarm.
        assertTrue(shadowOf(alarms).getScheduledAlarms().isEmpty());
    }

    @Test
    public void bayernAddsItsExtraCheckUpsOnlyForTakersAndNoReminderComesTooLate() {
        region("Bayern");
        // additional is 1 for the taker and 0 for the other baby, and both are two days old.
        BabyEntity taker = baby("Anna", false, 2, 1);
        BabyEntity other = baby("Ida", false, 2, 0);
        run(AddBabyTask.class, taker, false);
        run(AddBabyTask.class, other, false);

        List<String> takers = notices(taker);
        List<String> others = notices(other);
        // Taking part adds three dates in Bayern: 23 against 20, including U10 and J2.
        assertEquals(23, takers.size());
        assertEquals(20, others.size());
        assertTrue(takers.contains("U10") && takers.contains("J2"));
        assertFalse(others.contains("U10") || others.contains("U11") || others.contains("J2"));
        // dates and notices share the ascending date order, so an index from the notices list
        // addresses the matching CalendarEntity.
        assertFalse(dates(taker).get(takers.indexOf("U6")).getAdditionalText().isEmpty());
        assertEquals("", dates(other).get(others.indexOf("U6")).getAdditionalText());

        // born two days ago: birth and U1 are past and U2 (tomorrow) is too close for a reminder
        assertRemindersMatchFutureDates();
        ScheduledAlarm first = Collections.min(shadowOf(alarms).getScheduledAlarms());
        Calendar u3 = Calendar.getInstance();
        u3.setTime(dates(taker).get(takers.indexOf("U3")).getDate());
        u3.add(Calendar.DAY_OF_YEAR, -2);
        u3.set(Calendar.HOUR_OF_DAY, 10);
        u3.set(Calendar.MINUTE, 0);
        u3.set(Calendar.SECOND, 0);
        // Example: the earliest alarm falls at 10:00:00 two days before U3. Both sides are divided
        // by 1000 because Calendar.getInstance leaves the current milliseconds in place.
        assertEquals(u3.getTimeInMillis() / 1000, first.getTriggerAtMs() / 1000);
    }

    /** Every date more than two days ahead has exactly one alarm at 10:00 two days before it. */
    private void assertRemindersMatchFutureDates() {
        Calendar limit = Calendar.getInstance();
        // The limit is now plus two days; only dates strictly after it expect an alarm, so a date
        // three days ahead expects one tomorrow at 10:00.
        limit.add(Calendar.DAY_OF_YEAR, 2);
        List<Long> expected = new ArrayList<>();
        // loadAll reads every baby's dates, matching the alarm manager's list of all scheduled
        // alarms.
        for (CalendarEntity date : session.getCalendarEntityDao().loadAll()) {
            if (date.getDate().after(limit.getTime())) {
                Calendar at = Calendar.getInstance();
                at.setTime(date.getDate());
                at.add(Calendar.DAY_OF_YEAR, -2);
                at.set(Calendar.HOUR_OF_DAY, 10);
                at.set(Calendar.MINUTE, 0);
                at.set(Calendar.SECOND, 0);
                expected.add(at.getTimeInMillis() / 1000);
            }
        }
        List<Long> actual = new ArrayList<>();
        for (ScheduledAlarm alarm : shadowOf(alarms).getScheduledAlarms()) {
            assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
            actual.add(alarm.getTriggerAtMs() / 1000);
        }
        // Both lists are sorted before comparing, so order does not matter but duplicate and
        // missing alarms still fail.
        expected.sort(null);
        actual.sort(null);
        assertEquals(expected, actual);
    }

    private void region(String region) {
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString(app.getString(R.string.BundeslaenderKey), region).commit();
    }

    private BabyEntity baby(String name, boolean boy, int daysOld, Integer additional) {
        Calendar birth = Calendar.getInstance();
        birth.add(Calendar.DAY_OF_YEAR, -daysOld);
        BabyEntity baby = new BabyEntity();
        baby.setName(new CryptoUtil(BabyApplication.getInjectComponent(app).getCrypto(),
                BabyApplication.getInjectComponent(app).getEntity()).encrypt(name));
        baby.setGender(boy);
        baby.setBirthdate(birth.getTime());
        // A null additional is stored as 0.
        baby.setAdditional(additional == null ? 0 : additional);
        return baby;
    }

    /** Runs the task the way the baby screens start it and waits for its success callback. */
    private void run(Class<? extends BabyTask> task, BabyEntity baby, boolean update) {
        // Each run gets a new Done, so success from an earlier task cannot satisfy this wait.
        Done done = new Done();
        Groundy.create(task).callback(done).arg(BabyTask.EXTRA_BABY_ENTITY, baby)
                .arg(AddBabyTask.EXTRA_IS_UPDATE, update).execute(app);
        BabyTest.waitFor(() -> done.succeeded);
    }

    public static class Done {
        /**
         * Only onSuccess sets this flag; a failing task leaves it false.
         */
        boolean succeeded;

        /**
         * One callback object handles success from both the add task and the delete task.
         */
        @OnSuccess({AddBabyTask.class, DeleteBabyTask.class})
        public void onSuccess() {
            succeeded = true;
        }
    }

    private List<CalendarEntity> dates(BabyEntity baby) {
        // Sorted by date ascending, so the same baby always gives the same order.
        return session.getCalendarEntityDao().queryBuilder().where(CalendarEntityDao.Properties.BabyId.eq(baby.getId()))
                .orderAsc(CalendarEntityDao.Properties.Date).list();
    }

    private List<String> notices(BabyEntity baby) {
        List<String> notices = new ArrayList<>();
        for (CalendarEntity date : dates(baby)) {
            notices.add(date.getNotice());
        }
        return notices;
    }
}
