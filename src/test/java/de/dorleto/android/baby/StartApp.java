/*
 * Walks the app screen by screen: each pass builds the activity named by the intent the previous
 * screen started, idles the looper and saves a PNG of the window. On the region list it taps the
 * chosen region first. When a screen starts nothing with a component, it opens that screen's
 * drawer, saves one more PNG and ends the walk. The services are bound the same way the tests bind
 * them, and the backend is stopped in a finally block even when a screen fails.
 */
package de.dorleto.android.baby;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import de.dorleto.android.baby.backend.BackendServer;
import de.dorleto.android.baby.di.modules.ApiModule;
import de.dorleto.android.baby.downloader.DownloadService;
import de.dorleto.android.baby.media.AudioPlaybackService;
import de.dorleto.android.baby.view.activity.BundeslaenderActivity;
import de.dorleto.android.baby.view.activity.SplashActivity;

/**
 * The start runner, not part of the test suite (surefire excludes it): "mvn -B -Pstart test".
 * Starts the backend stand-in on 127.0.0.1, launches the launcher activity (or -Dstart.activity=fully.qualified.Name)
 * under Robolectric with native graphics, and follows the screens the app opens by itself (splash, region list:
 * -Dstart.region=Bundesland is chosen there, Home), writing a PNG of each, and of the drawer, to target/screenshots/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        BackendServer backend = new BackendServer();
        backend.start();
        System.setProperty(ApiModule.ENDPOINT_PROPERTY, backend.url());
        Application app = RuntimeEnvironment.getApplication();
        for (Class<? extends Service> service : Arrays.asList(AudioPlaybackService.class, DownloadService.class)) {
            // the system's part: binding one of the app's services hands over that service's binder
            shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(app, service),
                    new ComponentName(app, service), Robolectric.buildService(service).create().get().onBind(null));
        }
        try {
            // System properties pick the first activity, the region and the output folder, each
            // with a default.
            String name = System.getProperty("start.activity", SplashActivity.class.getName());
            String region = System.getProperty("start.region", "Bayern");
            File dir = new File(System.getProperty("start.dir", "target/screenshots"));
            dir.mkdirs();
            Intent intent = new Intent().setClassName("de.dorleto.android.baby", name);
            // At most five screens, so a chain of screens that keep starting others still ends.
            for (int screen = 0; intent != null && screen < 5; screen++) {
                // Takes the class from the intent's component; asSubclass throws if it is not an
                // Activity.
                Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
                Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
                idle(500);
                snapshot(activity, new File(dir, screen + "-" + cls.getSimpleName() + ".png"));
                if (activity instanceof BundeslaenderActivity) {
                    ListView list = (ListView) activity.findViewById(R.id.listview);
                    String[] regions = activity.getResources().getStringArray(R.array.bundeslaender);
                    // The region is tapped at its index in the bundeslaender string array.
                    int position = Arrays.asList(regions).indexOf(region);
                    list.performItemClick(list.getChildAt(position), position, position);
                    // The wait ends once the activity is finishing after the selection.
                    DrawerNavigation.waitFor("the region's dates", activity::isFinishing);
                }
                idle(3000); // the splash waits 2.5 s
                intent = shadowOf(activity).getNextStartedActivity();
                // A null intent, or one without a component, cannot be built into an activity, so
                // this is the last screen.
                if (intent == null || intent.getComponent() == null) {
                    DrawerLayout drawer = find(activity.getWindow().getDecorView(), DrawerLayout.class);
                    if (drawer != null) {
                        drawer.openDrawer(GravityCompat.START);
                        idle(1000);
                        snapshot(activity, new File(dir, screen + "-" + cls.getSimpleName() + "-drawer.png"));
                    }
                    // Ends the loop after the drawer snapshot.
                    intent = null;
                }
            }
        } finally {
            // Stopped in finally so the server does not outlive a failed walk.
            backend.stop();
        }
    }

    /**
     * idleFor also moves the device clock on, so delayed messages such as the splash's wait get to
     * run.
     */
    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Depth-first search returning the first view of the type, or null when there is none.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void snapshot(Activity activity, File out) throws Exception {
        View root = activity.getWindow().getDecorView();
        // Uses the real size when the window has already been laid out.
        int w = root.getWidth(), h = root.getHeight();
        if (w == 0 || h == 0) { // not laid out: use the display size
            w = root.getResources().getDisplayMetrics().widthPixels;
            h = root.getResources().getDisplayMetrics().heightPixels;
            // Exact specs force the window to the display size before it is drawn.
            root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, w, h);
        }
        // ARGB_8888 keeps transparency and full color in the PNG.
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // try-with-resources closes the file even if compressing fails.
        try (OutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        // Prints each file's path so the run's output lists the screenshots.
        System.out.printf("[start] %s: %s%n", activity.getClass().getSimpleName(), out.getAbsolutePath());
    }
}
