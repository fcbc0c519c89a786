/*
 * Tests the drawer's info screens under Robolectric. Most tests store a region preference, open
 * Home, tap the drawer entry whose intent targets the screen class, and start that screen with the
 * resulting intent. Web-based screens are checked in three steps: the URL the WebView last loaded,
 * the href values read from that asset file, and the intent the WebView's client starts when it is
 * handed a link. The hotline test instead runs every name in the bundeslaender array through a
 * fresh EntryAdapter.
 */
package de.dorleto.android.baby;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.webkit.WebView;
import android.widget.ListView;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.jwetherell.quick_response_code.DecoderActivity;

import de.dorleto.android.baby.item.EntryAdapter;
import de.dorleto.android.baby.item.EntryItem;
import de.dorleto.android.baby.view.PocketKnifeIntents;
import de.dorleto.android.baby.view.activity.ForumActivity;
import de.dorleto.android.baby.view.activity.HomeActivity;
import de.dorleto.android.baby.view.activity.ImpressumActivity;
import de.dorleto.android.baby.view.activity.PregnancyHotlineActivity;
import de.dorleto.android.baby.view.activity.PrivacyActivity;
import de.dorleto.android.baby.view.activity.WebActivity;

/**
 * Hotline, forum, Impressum, privacy statement and QR reader from the drawer; the web screen from
 * its intent.
 */
@RunWith(RobolectricTestRunner.class)
public class InfoScreensTest {

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Committed synchronously, so activities and adapters created afterwards read the new region.
     */
    private static void setRegion(String region) {
        PreferenceManager.getDefaultSharedPreferences(app()).edit()
                .putString(app().getString(R.string.BundeslaenderKey), region).commit();
    }

    /** Opens Home in the region, taps the drawer entry of the given screen and returns the started intent. */
    private static Intent fromDrawer(String region, Class<?> screen) {
        setRegion(region);
        // Home is built from the intent PocketKnifeIntents gives for it, and the looper is idled
        // so the drawer list is filled before it is searched.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, new PocketKnifeIntents(app()).getHomeIntent(false)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ListView nav = (ListView) home.findViewById(R.id.nav_list);
        for (int i = 0; i < nav.getCount(); i++) {
            Object item = nav.getItemAtPosition(i);
            // Entries are matched by their intent's component class rather than by title, so
            // callers name the screen class; rows that are not EntryItems are skipped.
            if (item instanceof EntryItem && ((EntryItem) item).intent.getComponent().getClassName().equals(screen.getName())) {
                // A null view is enough to reach the list's click listener; the intent is taken
                // from Home's shadow and is null if the click started nothing.
                nav.performItemClick(null, i, i);
                return shadowOf(home).getNextStartedActivity();
            }
        }
        // fail throws, so the return below is never reached.
        fail("no drawer entry for " + screen.getSimpleName() + " in " + region);
        return null;
    }

    private static <T extends Activity> T start(Class<T> screen, Intent intent) {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** The page the WebView shows: its asset url must exist; returns the asset's links. */
    private static List<String> links(WebView webView, String expectedUrl) throws Exception {
        String url = shadowOf(webView).getLastLoadedUrl();
        assertEquals(expectedUrl, url);
        List<String> links = new ArrayList<>();
        // Stripping the asset prefix turns the URL into a path under assets, e.g.
        // html/impressum/impressum_sa.html; the \A delimiter makes next() return the whole file as
        // one token.
        try (InputStream in = app().getAssets().open(url.substring("file:///android_asset/".length()));
             Scanner scanner = new Scanner(in, "UTF-8")) {
            // Only double-quoted href values are collected, in document order, so get(0) is the
            // first link on the page.
            Matcher m = Pattern.compile("href=\"([^\"]+)\"").matcher(scanner.useDelimiter("\\A").next());
            while (m.find()) links.add(m.group(1));
        }
        return links;
    }

    /** Plays the WebView's part: a tap on the link asks the page's client what to do with it. */
    private static Intent tapLink(Activity activity, WebView webView, String link) {
        // The client must return true, i.e. handle the link itself instead of loading it in the
        // WebView, and the intent it starts must carry the link as its data.
        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, link));
        Intent handedOver = shadowOf(activity).getNextStartedActivity();
        assertEquals(link, handedOver.getDataString());
        return handedOver;
    }

    @Test
    public void hotlinePageDialsItsNumber() throws Exception {
        PregnancyHotlineActivity hotline = start(PregnancyHotlineActivity.class, fromDrawer("Bayern", PregnancyHotlineActivity.class));
        // The drawer entry carries the page name in the "hotline" extra; for Bayern this is the
        // _by variant, which the expected page URL repeats.
        assertEquals("schwangerschaftshotline_by", hotline.getIntent().getStringExtra("hotline"));
        assertTrue(String.valueOf(hotline.getSupportActionBar().getSubtitle()).endsWith("Baby-Hotline"));
        WebView page = (WebView) hotline.findViewById(R.id.webview);
        String number = links(page, "file:///android_asset/html/hotline/schwangerschaftshotline_by.html").get(0);
        assertTrue(number.startsWith("tel:0800"));
        // The first link is a tel: URL, and tapping it must produce a dial intent.
        assertEquals(Intent.ACTION_DIAL, tapLink(hotline, page, number).getAction());
    }

    /** Only Baden-Württemberg and Bayern have a hotline, each its own page. */
    @Test
    public void hotlineOnlyInBadenWuerttembergAndBayern() {
        // Collects "region:page" for each region whose drawer has a hotline entry; comparing one
        // exact string pins both the regions and their order in the bundeslaender array.
        List<String> pages = new ArrayList<>();
        for (String region : app().getResources().getStringArray(R.array.bundeslaender)) {
            setRegion(region);
            // A new adapter is created after each setRegion, so it builds its entries from that
            // region.
            EntryAdapter adapter = new EntryAdapter(app());
            for (int i = 0; i < adapter.getCount(); i++) {
                Object item = adapter.getItem(i);
                if (item instanceof EntryItem && ((EntryItem) item).intent.getComponent().getClassName()
                        .equals(PregnancyHotlineActivity.class.getName())) {
                    pages.add(region + ":" + ((EntryItem) item).intent.getStringExtra("hotline"));
                }
            }
        }
        // Baden-Württemberg gets the plain page name and Bayern the _by page; any other region
        // with an entry would lengthen the list and fail.
        assertEquals("[Baden-Württemberg:schwangerschaftshotline, Bayern:schwangerschaftshotline_by]", pages.toString());
    }

    @Test
    public void forumButtonOpensTheForumPage() {
        ForumActivity forum = start(ForumActivity.class, fromDrawer("Berlin", ForumActivity.class));
        forum.findViewById(R.id.forum_link).performClick();
        Intent browser = shadowOf(forum).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        // Only the scheme of the forum link is checked, not its exact address.
        assertTrue(browser.getDataString().startsWith("http://"));
    }

    @Test
    public void impressumFollowsTheRegionAndHandsLinksOver() throws Exception {
        // The same intent is reused below under other regions, which shows that the page follows
        // the stored region rather than anything in the intent.
        Intent intent = fromDrawer("Sachsen-Anhalt", ImpressumActivity.class);
        ImpressumActivity impressum = start(ImpressumActivity.class, intent);
        WebView page = (WebView) impressum.findViewById(R.id.webview);
        List<String> links = links(page, "file:///android_asset/html/impressum/impressum_sa.html");
        // The Sachsen-Anhalt page's first link must dial and its second must be viewed, so the
        // order of the links in the HTML matters.
        assertEquals(Intent.ACTION_DIAL, tapLink(impressum, page, links.get(0)).getAction());
        assertEquals(Intent.ACTION_VIEW, tapLink(impressum, page, links.get(1)).getAction());

        String[][] regions = {{"Bayern", "impressum_by"}, {"Hessen", "impressum"}};
        for (String[] region : regions) {
            setRegion(region[0]);
            // links() itself asserts the loaded URL; the list of links it returns is not used
            // here.
            links((WebView) start(ImpressumActivity.class, intent).findViewById(R.id.webview),
                    "file:///android_asset/html/impressum/" + region[1] + ".html");
        }
    }

    @Test
    public void privacyStatementWithItsMailLink() throws Exception {
        PrivacyActivity privacy = start(PrivacyActivity.class, fromDrawer("Berlin", PrivacyActivity.class));
        // The subtitle is compared in full here, whereas the hotline test only checks its ending.
        assertEquals("Datenschutz", String.valueOf(privacy.getSupportActionBar().getSubtitle()));
        WebView page = (WebView) privacy.findViewById(R.id.webview);
        String mail = links(page, "file:///android_asset/html/datenschutz/datenschutz.html").get(0);
        assertEquals(Intent.ACTION_VIEW, tapLink(privacy, page, mail).getAction());
    }

    @Test
    public void webScreenShowsTheUrlOfItsIntent() {
        String page = "file:///android_asset/html/datenschutz/datenschutz.html";
        WebActivity web = start(WebActivity.class, new PocketKnifeIntents(app()).getWebIntent(page));
        // The WebView is found as the root view of the fragment tagged "WebActivity", not by id.
        WebView view = (WebView) web.getSupportFragmentManager().findFragmentByTag("WebActivity").getView();
        assertEquals(page, shadowOf(view).getLastLoadedUrl());
    }

    @Test
    public void qrReaderEntryOpensTheScanner() {
        // Only the component of the started intent is checked; the scanner itself is never
        // started.
        assertEquals(DecoderActivity.class.getName(), fromDrawer("Berlin", DecoderActivity.class).getComponent().getClassName());
    }
}
