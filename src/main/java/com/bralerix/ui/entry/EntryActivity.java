package com.bralerix.ui.entry;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import java.io.IOException;

import feature.AppExecutors;
import feature.FeatureListException;
import feature.FeatureListFetcher;
import partner.PartnerCallback;
import service.ServiceManager;
import service.ServiceType;
import splash.SplashFragment;

/**
 * The launcher: shows the splash, then opens the main screen with this intent's extras (and the
 * screen a keyboard entry asked for through {@link #buildLaunchIntent}).
 */
public class EntryActivity extends AppCompatActivity implements PartnerCallback {
    /** Extra holding the intent to open above the main screen once the splash is done. */
    public static final String EXTRA_LAUNCH_INTENT = "launch_intent";

    /**
     * The main screen, named rather than referenced so that the launcher and the splash build on their
     * own.
     */
    public static final String MAIN_ACTIVITY = "com.bralerix.ui.main.MainActivity";

    public static final EntryActivityCompanion Companion = new EntryActivityCompanion();

    /** Partner data handed over by the splash, passed on to the main screen. */
    private String partnerData;

    /** Opens the store on the key sounds, as the keyboard's sound entry does. */
    public static Intent createIntent(Context context, String source) {
        return new Intent(context, EntryActivity.class).putExtra("SOUNDS", true).putExtra("key_source", source);
    }

    /** Opens the store on the text faces, as the keyboard's emoticon entries do. */
    public static Intent newIntent(Context context, String source) {
        return new Intent(context, EntryActivity.class).putExtra("EMOTICONS", true).putExtra("key_source", source);
    }

    /** Goes through the splash and the main screen, then opens {@code target}. */
    public static Intent buildLaunchIntent(Context context, Intent target) {
        return new Intent(context, EntryActivity.class).putExtra(EXTRA_LAUNCH_INTENT, target).addFlags(target.getFlags());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, new SplashFragment(), "splash")
                    .commit();
            // The app's start: the install referrer (reported once per install) and, off the main
            // thread, the feature list.
            ServiceManager.instance.dispatch(ServiceType.SERVICE_INSTALL_REFERRER);
            AppExecutors.IO_EXECUTOR.execute(EntryActivity::fetchFeatureList);
        }
    }

    private static void fetchFeatureList() {
        try {
            Log.d("FeatureList", "feature list: " + FeatureListFetcher.fetchFeatureList());
        } catch (IOException | FeatureListException e) {
            Log.w("FeatureList", "feature list not fetched", e);
        }
    }

    @Override
    public void onNoData() {
        partnerData = null;
    }

    @Override
    public void handleData(String data) {
        partnerData = data;
    }

    /** Leaves the splash: the main screen gets this intent's extras, then any screen asked for. */
    public void openMain() {
        Intent main = new Intent().setClassName(this, MAIN_ACTIVITY);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            main.putExtras(extras);
            main.removeExtra(EXTRA_LAUNCH_INTENT);
        }
        if (partnerData != null) {
            main.putExtra("data", partnerData);
        }
        Intent target = getIntent().getParcelableExtra(EXTRA_LAUNCH_INTENT);
        if (target != null) {
            // Only this app's own screens are opened, and no URI access is passed on.
            ComponentName component = target.resolveActivity(getPackageManager());
            if (component == null || !getPackageName().equals(component.getPackageName())) {
                target = null;
            } else {
                target.setComponent(component);
                target.setFlags(target.getFlags() & ~(Intent.FLAG_GRANT_READ_URI_PERMISSION
                        | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                        | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
                        | Intent.FLAG_GRANT_PREFIX_URI_PERMISSION));
            }
        }
        if (target != null) {
            startActivities(new Intent[]{main, target});
        } else {
            startActivity(main);
        }
        finish();
    }

    /** The companion that keyboard-side callers take before building their intent. */
    public static final class EntryActivityCompanion {
    }
}
