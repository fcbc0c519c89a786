/*
 * Fills one doctor slot through DoctorActivity and checks that its values are stored encrypted and
 * come back only for that slot. fields and shown, imported from PersonalDataTest, give the form's
 * EditTexts and their displayed texts in matching order.
 */
package de.dorleto.android.baby;

import static de.dorleto.android.baby.CalendarTest.db;
import static de.dorleto.android.baby.CalendarTest.idle;
import static de.dorleto.android.baby.CalendarTest.start;
import static de.dorleto.android.baby.PersonalDataTest.assertNoPlainText;
import static de.dorleto.android.baby.PersonalDataTest.fields;
import static de.dorleto.android.baby.PersonalDataTest.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import de.dorleto.android.baby.view.activity.DoctorActivity;
import de.dorleto.android.baby.view.activity.DoctorsListActivity;

/** The doctors, one encrypted row per doctor slot. */
@RunWith(RobolectricTestRunner.class)
public class DoctorTest {

    @Test
    public void eachDoctorSlotKeepsItsOwnEncryptedRow() {
        // Eight values, one per form field in order: first name, last name, street, postcode,
        // city, two phone numbers and a mail address.
        List<String> doctor = Arrays.asList("Eva", "Roth", "Marktplatz 1", "10115", "Berlin", "030 123456", "030 123457", "praxis@example.org");
        DoctorsListActivity doctors = start(DoctorsListActivity.class, DrawerNavigation.open("Betreuende Ärzte"));
        // doctor_3 is the slot whose screen carries the Kinderarzt subtitle.
        doctors.findViewById(R.id.doctor_3).performClick();
        DoctorActivity paediatrician = start(DoctorActivity.class, shadowOf(doctors).getNextStartedActivity());
        assertEquals("Kinderarzt", paediatrician.getSupportActionBar().getSubtitle());
        List<EditText> fields = fields(paediatrician);
        for (int i = 0; i < doctor.size(); i++) {
            fields.get(i).setText(doctor.get(i));
        }
        shadowOf(paediatrician).clickMenuItem(R.id.menu_save);
        idle();
        assertEquals("Änderung gespeichert", ShadowToast.getTextOfLatestToast());
        // After saving slot 3, no row exists under id 1. assertNoPlainText then searches the
        // DOCTOR_ENTITY table for each entered value.
        assertNull(db().getDoctorEntityDao().load(1L));
        assertNoPlainText("DOCTOR_ENTITY", doctor);

        doctors.findViewById(R.id.doctor_3).performClick();
        // Reopening slot 3 shows all eight values again, while slot 1 shows eight empty fields, so
        // the slots share no data.
        assertEquals(doctor, shown(start(DoctorActivity.class, shadowOf(doctors).getNextStartedActivity())));
        doctors.findViewById(R.id.doctor_1).performClick();
        assertEquals(Collections.nCopies(doctor.size(), ""), shown(start(DoctorActivity.class, shadowOf(doctors).getNextStartedActivity())));
    }
}
