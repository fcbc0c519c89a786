/*
 * Drives the address finder screens under Robolectric against a local BackendServer, whose URL
 * reaches the app through the ApiModule endpoint system property. Robolectric only records started
 * intents, so each test builds the next activity from the intent the previous screen started.
 * Lists and details arrive from background requests, so the tests poll the views with waitFor. The
 * cases are a search near the device, a search by zip code or place name, the permission request
 * when location is not allowed, and the error for an unknown address.
 */
package de.dorleto.android.baby;

import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static de.dorleto.android.baby.DrawerNavigation.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.support.v7.widget.Toolbar;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.io.IOException;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import de.dorleto.android.baby.backend.BackendServer;
import de.dorleto.android.baby.di.modules.ApiModule;
import de.dorleto.android.baby.view.PocketKnifeIntents;
import de.dorleto.android.baby.view.address.AddressFinderDetailActivity;
import de.dorleto.android.baby.view.address.AddressFinderListActivity;
import de.dorleto.android.baby.view.address.AddressFinderMenuListActivity;

/** Address finder categories, results near the device or for a zip/city, an address's detail. */
@RunWith(RobolectricTestRunner.class)
public class AddressFinderTest {

    /**
     * A fresh server for each test, started in setUp and stopped in tearDown.
     */
    private BackendServer backend;
    private Application app;

    @Before
    public void setUp() throws IOException {
        backend = new BackendServer();
        backend.start();
        // Set before any activity is built, so the screens built in the tests get the local
        // server's URL.
        System.setProperty(ApiModule.ENDPOINT_PROPERTY, backend.url());
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        // Cleared because system properties outlive the test and would otherwise carry a stopped
        // server's URL into later tests.
        System.clearProperty(ApiModule.ENDPOINT_PROPERTY);
        backend.stop();
    }

    @Test
    public void findsMidwivesNearTheDeviceAndShowsOneAddress() {
        // The device's part: location allowed, and a fix in Berlin-Mitte from a minute ago.
        shadowOf(app).grantPermissions(ACCESS_FINE_LOCATION);
        Location berlin = new Location(LocationManager.GPS_PROVIDER);
        berlin.setLatitude(52.52);
        berlin.setLongitude(13.40);
        berlin.setAccuracy(20);
        // Timestamped a minute back, giving a recent last-known fix.
        berlin.setTime(System.currentTimeMillis() - 60_000);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, berlin);

        AddressFinderMenuListActivity menu = Robolectric.buildActivity(AddressFinderMenuListActivity.class,
                DrawerNavigation.open("Adressenfinder")).setup().get();
        menu.findViewById(R.id.address_category_hebamme).performClick();
        // getNextStartedActivity hands back and removes the recorded intent; the next screen is
        // built from it by hand.
        Intent results = shadowOf(menu).getNextStartedActivity();
        assertEquals(AddressFinderListActivity.class.getName(), results.getComponent().getClassName());

        AddressFinderListActivity listActivity = Robolectric.buildActivity(AddressFinderListActivity.class, results).setup().get();
        assertEquals("Hebammen", listActivity.getSupportActionBar().getSubtitle());
        ListView list = (ListView) listActivity.findViewById(R.id.contentView);
        // Berlin's two midwives, then Magdeburg's (within the search radius); nothing from Bavaria.
        waitFor("the midwives near Berlin", () -> list.getVisibility() == View.VISIBLE && list.getChildCount() == 3);
        assertEquals("Anna Lehmann", text(list.getChildAt(0), R.id.address_list_name));
        // The distance is shown with a decimal comma and the unit Km.
        assertEquals("1,5 Km", text(list.getChildAt(0), R.id.address_list_distance));
        assertEquals("Petra Krüger", text(list.getChildAt(2), R.id.address_list_name));
        assertEquals("39104 Magdeburg", text(list.getChildAt(2), R.id.address_list_city));

        list.performItemClick(list.getChildAt(0), 0, 0);
        Intent detail = shadowOf(listActivity).getNextStartedActivity();
        assertEquals(AddressFinderDetailActivity.class.getName(), detail.getComponent().getClassName());
        AddressFinderDetailActivity detailActivity = Robolectric.buildActivity(AddressFinderDetailActivity.class, detail).setup().get();
        View page = detailActivity.findViewById(android.R.id.content);
        TextView phone = (TextView) page.findViewById(R.id.address_finder_phone);
        // An empty phone text means the detail has not been loaded yet.
        waitFor("the address", () -> phone.getText().length() > 0);
        assertEquals("Anna Lehmann", text(page, R.id.address_finder_name));
        assertEquals("10115 Berlin", text(page, R.id.address_finder_city));
        assertEquals("Chausseestraße 12", text(page, R.id.address_finder_street));
        assertEquals("E-Mail: lehmann@hebamme.example", text(page, R.id.address_finder_email));
        // This address shows no fax row.
        assertEquals(View.GONE, page.findViewById(R.id.address_finder_fax).getVisibility());
        ImageView map = (ImageView) page.findViewById(R.id.address_finder_image);
        // The map arrives after the text, so it gets a wait of its own.
        waitFor("the map", () -> map.getDrawable() instanceof BitmapDrawable);

        // A tap on the number opens the dialer.
        ((Spanned) phone.getText()).getSpans(0, phone.getText().length(), URLSpan.class)[0].onClick(phone);
        Intent dial = shadowOf(detailActivity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, dial.getAction());
        assertEquals(Uri.parse("tel:030 28450123"), dial.getData());
    }

    @Test
    public void searchesByZipOrCityWithTheMessagesForAnAmbiguousPlaceAndNoHit() {
        // Built directly from the app's own intent factory, skipping the category menu.
        AddressFinderListActivity activity = Robolectric.buildActivity(AddressFinderListActivity.class,
                new PocketKnifeIntents(app).getAddressListIntent("hebamme", "Hebammen")).setup().get();
        ListView list = (ListView) activity.findViewById(R.id.contentView);
        TextView error = (TextView) activity.findViewById(R.id.errorView);

        // Three searches on the same screen: a place name with several matches, then an unknown
        // zip code, then a zip code that picks one place. Each result replaces the previous
        // message or list.
        search(activity, "Neustadt");
        waitFor("the ambiguous place", () -> error.getText().toString().equals(activity.getString(R.string.manyHitAdresses)));
        search(activity, "99999");
        waitFor("no hit", () -> error.getText().toString().equals(activity.getString(R.string.noHitAdresses)));
        search(activity, "96465");
        // A single row shows the zip code narrowed the ambiguous name down to one place.
        waitFor("the Neustadt in Bavaria", () -> list.getVisibility() == View.VISIBLE && list.getChildCount() == 1);
        assertEquals("Julia Brandt", text(list.getChildAt(0), R.id.address_list_name));
        assertEquals("96465 Neustadt", text(list.getChildAt(0), R.id.address_list_city));
    }

    @Test
    public void withoutTheLocationPermissionItAsksAndSearchesNearOnceGranted() {
        // No permission is granted here, so setting up the screen shows the loading error and
        // requests fine location.
        AddressFinderListActivity activity = Robolectric.buildActivity(AddressFinderListActivity.class,
                new PocketKnifeIntents(app).getAddressListIntent("kinderarzt", "Kinderärzte")).setup().get();
        TextView error = (TextView) activity.findViewById(R.id.errorView);
        waitFor("the error", () -> error.getVisibility() == View.VISIBLE);
        assertEquals(activity.getString(R.string.error_loading_address_finder), error.getText().toString());
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertArrayEquals(new String[] {ACCESS_FINE_LOCATION}, request.requestedPermissions);

        // The user allows it; a fix in Munich is known.
        shadowOf(app).grantPermissions(ACCESS_FINE_LOCATION);
        // Robolectric does not deliver the permission result by itself, so it is passed in by hand
        // after granting.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[] {PackageManager.PERMISSION_GRANTED});
        // Set after the grant and before the menu action, so the search started by the place item
        // can use it.
        Location munich = new Location(LocationManager.NETWORK_PROVIDER);
        munich.setLatitude(48.14);
        munich.setLongitude(11.58);
        munich.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.NETWORK_PROVIDER, munich);
        Toolbar toolbar = (Toolbar) activity.findViewById(R.id.toolbar_actionbar);
        toolbar.getMenu().performIdentifierAction(R.id.menu_place, 0);
        ListView list = (ListView) activity.findViewById(R.id.contentView);
        waitFor("the paediatrician in Munich", () -> list.getVisibility() == View.VISIBLE && list.getChildCount() == 1);
        assertEquals("Michael Gruber", text(list.getChildAt(0), R.id.address_list_name));
    }

    @Test
    public void anUnknownAddressShowsTheDetailErrorText() {
        AddressFinderDetailActivity activity = Robolectric.buildActivity(AddressFinderDetailActivity.class,
                new PocketKnifeIntents(app).getAddressDetailIntent("hebamme", "h99")).setup().get();
        TextView error = (TextView) activity.findViewById(R.id.errorView);
        waitFor("the error", () -> error.getVisibility() == View.VISIBLE);
        assertEquals(activity.getString(R.string.error_loading_address_finder_detail), error.getText().toString());
    }

    /**
     * Types into the search field and presses the search button, as a user would.
     */
    private static void search(AddressFinderListActivity activity, String text) {
        ((EditText) activity.findViewById(R.id.search_address)).setText(text);
        activity.findViewById(R.id.searchBtn).performClick();
    }

    /**
     * Reads the text of a TextView found under the given parent, for example one list row.
     */
    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
