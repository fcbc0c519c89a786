package de.dorleto.android.baby;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** The boot and install receivers get their broadcasts as the manifest declares them. */
@RunWith(RobolectricTestRunner.class)
public class ReceiversTest {

    /**
     * Plays the system's part: resolves the broadcast against the manifest and delivers it to the
     * one receiver found (Robolectric's own delivery ignores a receiver's data filter).
     */
    private static String deliver(Intent broadcast) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        List<ResolveInfo> receivers = app.getPackageManager().queryBroadcastReceivers(broadcast, 0);
        assertEquals(1, receivers.size());
        String name = receivers.get(0).activityInfo.name;
        ((BroadcastReceiver) Class.forName(name).getDeclaredConstructor().newInstance()).onReceive(app, broadcast);
        return name;
    }

    @Test
    public void bootAndInstallBroadcastsReachTheirReceivers() throws Exception {
        assertEquals("de.dorleto.android.baby.receiver.BootBroadcastReceiver", deliver(new Intent(Intent.ACTION_BOOT_COMPLETED)));
        assertTrue(ShadowLog.getLogsForTag("tester").stream()
                .anyMatch(log -> log.msg.equals(Intent.ACTION_BOOT_COMPLETED)));

        assertEquals("de.dorleto.android.baby.receiver.InstallReceiver",
                deliver(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:de.example.other"))));
        assertEquals("install", ShadowToast.getTextOfLatestToast());
        // the install receiver filters on package data
        assertTrue(RuntimeEnvironment.getApplication().getPackageManager()
                .queryBroadcastReceivers(new Intent(Intent.ACTION_PACKAGE_ADDED), 0).isEmpty());
    }
}
