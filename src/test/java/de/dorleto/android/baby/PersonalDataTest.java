/*
 * Tests the personal data form. Values typed into its EditTexts are saved from the menu, read back
 * by a new instance, and must not appear in plain text in the PERSONAL_DATA_ENTITY table. Further
 * tests check that an untouched form saves nothing, that the region dialog still sets its button
 * after the screen is recreated, and that CryptoUtil throws when its key chain fails.
 */
package de.dorleto.android.baby;

import static de.dorleto.android.baby.CalendarTest.db;
import static de.dorleto.android.baby.CalendarTest.idle;
import static de.dorleto.android.baby.CalendarTest.start;
import static de.dorleto.android.baby.CalendarTest.views;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.widget.Button;
import android.widget.EditText;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import com.facebook.crypto.Crypto;
import com.facebook.crypto.Entity;
import com.facebook.crypto.exception.KeyChainException;

import de.dorleto.android.baby.util.CryptoUtil;
import de.dorleto.android.baby.view.activity.PersonalDataActivity;

/** The mother's personal data, one encrypted row. */
@RunWith(RobolectricTestRunner.class)
public class PersonalDataTest {

    /**
     * One value per EditText, in the order views() finds them under settings_content; shown()
     * reads them back in the same order.
     */
    static final List<String> ANNA = Arrays.asList("Anna", "Berger", "Hauptstraße 123, Hinterhaus links", "80331", "München", "A", "positiv");

    @Test
    public void dataIsSavedEncryptedAndShownAgain() {
        PersonalDataActivity form = start(PersonalDataActivity.class, DrawerNavigation.open("Persönliche Daten"));
        List<EditText> fields = fields(form);
        for (int i = 0; i < ANNA.size(); i++) {
            fields.get(i).setText(ANNA.get(i));
        }
        shadowOf(form).clickMenuItem(R.id.menu_save);
        idle();
        assertEquals("Änderung gespeichert", ShadowToast.getTextOfLatestToast());

        // A second instance started from a new intent must show the same values, so they come from
        // storage rather than from the first form.
        assertEquals(ANNA, shown(start(PersonalDataActivity.class, new Intent(form, PersonalDataActivity.class))));
        assertNoPlainText("PERSONAL_DATA_ENTITY", ANNA);
    }

    @Test
    public void saveWithoutChangesStoresNothing() {
        PersonalDataActivity form = start(PersonalDataActivity.class, new Intent(RuntimeEnvironment.getApplication(), PersonalDataActivity.class));
        shadowOf(form).clickMenuItem(R.id.menu_save);
        idle();
        // Saving an untouched form shows no toast at all and stores no row.
        assertNull(ShadowToast.getTextOfLatestToast());
        assertEquals(0, db().getPersonalDataEntityDao().count());
    }

    @Test
    public void theRegionPickerStillChoosesAfterTheScreenIsRecreated() {
        ActivityController<PersonalDataActivity> controller = Robolectric.buildActivity(PersonalDataActivity.class).setup();
        // The dialog opened on the old instance is clicked after recreate; item 1 must still set
        // the new instance's button to Bayern.
        regionButton(controller.get()).performClick();
        controller.recreate();
        idle();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        assertEquals("Bayern", regionButton(controller.get()).getText().toString());
    }

    private static Button regionButton(Activity form) {
        List<Button> buttons = views(form.findViewById(R.id.settings_content), Button.class);
        // The region button is the last Button under settings_content.
        return buttons.get(buttons.size() - 1);
    }

    @Test
    public void aFailedEncryptionGivesNoPlainTextBack() {
        // The key chain throws on every request, so encryption cannot succeed, and encrypt must
        // throw IllegalStateException rather than return a value.
        CryptoUtil cryptoUtil = new CryptoUtil(new Crypto(() -> {
            throw new KeyChainException("no key", null);
        }), Entity.create("test"));
        assertThrows(IllegalStateException.class, () -> cryptoUtil.encrypt("Anna"));
    }

    static List<EditText> fields(Activity form) {
        return views(form.findViewById(R.id.settings_content), EditText.class);
    }

    static List<String> shown(Activity form) {
        return fields(form).stream().map(f -> f.getText().toString()).collect(java.util.stream.Collectors.toList());
    }

    /** The table's one row holds none of the values in plain text. */
    static void assertNoPlainText(String table, List<String> values) {
        // The table must hold exactly one row, and no column value may equal any plain value; a
        // failure message shows the offending column content.
        try (Cursor rows = db().getDatabase().rawQuery("SELECT * FROM " + table, null)) {
            assertEquals(1, rows.getCount());
            rows.moveToFirst();
            for (int c = 0; c < rows.getColumnCount(); c++) {
                assertFalse(rows.getString(c), values.contains(rows.getString(c)));
            }
        }
    }
}
