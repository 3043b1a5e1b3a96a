/*
 * Robolectric tests of EntryActivity, the splash screen. They check that it hands over to
 * MainActivity with no ad fill and when offline, that it forwards launch extras and a wrapped
 * target intent, that it reports the install referrer only once across two starts, and that it
 * fetches the feature list. waitForNext steps the main looper in 50 ms slices until a started
 * activity appears. logged counts exact-match lines in ShadowLog, and the referrer and
 * feature-list tests use it to read what the app logged. The local content server from
 * ContentServerHolder backs the tests that need network data.
 */
package com.bralerix.ui.entry;

import static testsupport.Waits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.os.Bundle;

import androidx.test.core.app.ApplicationProvider;

import app.data.remote.ContentServerHolder;
import com.bralerix.ui.MyDownloadsActivity;
import com.google.android.finsky.externalreferrer.IGetInstallReferrerService;
import com.ikeyboard.theme.simple.chat.R;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import service.ServiceManager;

@RunWith(RobolectricTestRunner.class)
public class EntryActivityTest {

    /**
     * Polls in 50 ms steps of looper time until the activity starts something or maxMs runs out.
     * For example, 9000 ms gives 180 rounds. It returns null when nothing was started, and the
     * callers assert on that.
     */
    private static Intent waitForNext(EntryActivity entry, int maxMs) throws InterruptedException {
        for (int t = 0; t < maxMs; t += 50) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            // idleMainLooper only advances the looper's clock. The short real sleep gives
            // background threads time to post their results.
            Thread.sleep(2);
            Intent next = shadowOf(entry).getNextStartedActivity();
            if (next != null) {
                return next;
            }
        }
        return null;
    }

    @Test
    public void splashWithNoAdFillOpensMainScreenWithTheLaunchExtras() throws Exception {
        // Starts the local content server before the splash asks it for anything.
        ContentServerHolder.INSTANCE.getServer();
        Context context = ApplicationProvider.getApplicationContext();
        Intent launch = EntryActivity.createIntent(context, "keyboard_sound");
        EntryActivity entry = Robolectric.buildActivity(EntryActivity.class, launch).setup().get();
        // With no ad fill, only the splash's own timeout can move on. The 9000 ms limit is the
        // bound this test allows for that.
        Intent next = waitForNext(entry, 9000);
        assertNotNull("with no ad the timeout moves on", next);
        assertEquals(EntryActivity.MAIN_ACTIVITY, next.getComponent().getClassName());
        // The source passed to createIntent comes back as key_source. For keyboard_sound it also
        // sets the SOUNDS flag.
        assertTrue(next.getBooleanExtra("SOUNDS", false));
        assertEquals("keyboard_sound", next.getStringExtra("key_source"));
        assertTrue(entry.isFinishing());
    }

    @Test
    public void offlineSplashToastsAndGivesUpAfterThreeSeconds() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        ConnectivityManager connectivity = context.getSystemService(ConnectivityManager.class);
        // A null active network makes the device look offline to ConnectivityManager.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        EntryActivity entry = Robolectric.buildActivity(EntryActivity.class,
                new Intent(context, EntryActivity.class)).setup().get();
        // The offline toast must already be showing once setup returns, before any looper time
        // passes.
        assertEquals(context.getString(R.string.out_of_network), ShadowToast.getTextOfLatestToast());
        // Waiting up to 4000 ms leaves a margin above the three seconds named in the test.
        Intent next = waitForNext(entry, 4000);
        assertNotNull(next);
        assertEquals(EntryActivity.MAIN_ACTIVITY, next.getComponent().getClassName());
    }

    @Test
    public void launchIntentOpensTheAskedScreenAboveMain() {
        Context context = ApplicationProvider.getApplicationContext();
        Intent target = new Intent(context, MyDownloadsActivity.class).putExtra("SETTINGS", true);
        EntryActivity entry = Robolectric.buildActivity(EntryActivity.class,
                EntryActivity.buildLaunchIntent(context, target)).create().get();
        entry.openMain();
        Intent first = shadowOf(entry).getNextStartedActivity();
        Intent second = shadowOf(entry).getNextStartedActivity();
        // The test does not rely on the order of the two started intents. It picks MainActivity by
        // class name and treats the other one as the requested screen.
        Intent main = EntryActivity.MAIN_ACTIVITY.equals(first.getComponent().getClassName()) ? first : second;
        Intent asked = main == first ? second : first;
        assertEquals(EntryActivity.MAIN_ACTIVITY, main.getComponent().getClassName());
        assertTrue(asked.getBooleanExtra("SETTINGS", false));
        assertTrue(entry.isFinishing());
    }

    private static long logged(String tag, String message) {
        // Counts the log lines under tag whose message equals message exactly. The result is 0
        // when there are none.
        return ShadowLog.getLogsForTag(tag).stream().filter(item -> item.msg.equals(message)).count();
    }

    @Test
    public void firstStartReportsTheInstallReferrerAndASecondStartDoesNot() {
        Context context = ApplicationProvider.getApplicationContext();
        // Fakes the store's referrer service: it installs the package, registers the service
        // component and gives it the bind action's intent filter.
        ComponentName referrerService = new ComponentName("com.android.vending",
                "com.google.android.finsky.externalreferrer.GetInstallReferrerService");
        PackageInfo playStore = new PackageInfo();
        playStore.packageName = referrerService.getPackageName();
        playStore.applicationInfo = new ApplicationInfo();
        playStore.applicationInfo.packageName = playStore.packageName;
        playStore.versionCode = 80837300;
        shadowOf(context.getPackageManager()).installPackage(playStore);
        shadowOf(context.getPackageManager()).addServiceIfNotPresent(referrerService);
        shadowOf(context.getPackageManager()).addIntentFilterForService(referrerService,
                new IntentFilter("com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE"));
        // Binding to that component returns this stub, which answers every request with a bundle
        // holding install_referrer.
        shadowOf((Application) context).setComponentNameAndServiceForBindService(referrerService,
                new IGetInstallReferrerService.Stub() {
                    @Override
                    public Bundle c(Bundle request) {
                        Bundle details = new Bundle();
                        details.putString("install_referrer", "utm_source%3Dad");
                        return details;
                    }
                });
        // Runs two starts, each with a new ServiceManager. The final count of 1 asserts that the
        // second start logs no referrer event.
        for (int start = 0; start < 2; start++) {
            ServiceManager.instance = new ServiceManager();
            Robolectric.buildActivity(EntryActivity.class, new Intent(context, EntryActivity.class)).create();
            // Idling runs the queued bind and its callback before the next start.
            ShadowLooper.idleMainLooper();
        }
        // The stub's referrer value must appear exactly once, as the refer parameter of
        // theme_install_event.
        assertEquals(1, logged("FirebaseAnalytics", "logEvent theme_install_event Bundle[{refer=utm_source=ad}]"));
    }

    @Test
    public void startFetchesTheFeatureListFromTheServer() throws Exception {
        // Points the feature-list URL at the local server's API base. This has to be set before
        // the activity is created.
        System.setProperty("feature.list.url", ContentServerHolder.INSTANCE.getServer().getApiBase() + "utils/feature_list");
        Context context = ApplicationProvider.getApplicationContext();
        Robolectric.buildActivity(EntryActivity.class, new Intent(context, EntryActivity.class)).create();
        String fetched = "feature list: {\"features\":[\"stickers\",\"cool_fonts\",\"key_sounds\",\"text_faces\"]}";
        // The result of waitFor is ignored here. The assertion that follows reports a failure.
        waitFor(() -> logged("FeatureList", fetched) > 0);
        assertTrue(logged("FeatureList", fetched) > 0);
    }
}
