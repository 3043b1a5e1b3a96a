/*
 * Sets a Remote Config settings builder's minimum fetch interval and returns Unit;
 * DefaultsInitializer calls it before building its settings.
 */
package remoteconfig;

import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class FetchIntervalSettings extends Lambda implements Function1 {
    public static final FetchIntervalSettings instance = new FetchIntervalSettings();

    public FetchIntervalSettings() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        FirebaseRemoteConfigSettings.Builder settingsBuilder = ((FirebaseRemoteConfigSettings.Builder) obj);
        RemoteConfig remoteConfig = RemoteConfig.instance;
        // 86400 seconds is 24 * 60 * 60, one day.
        settingsBuilder.setMinimumFetchIntervalInSeconds(86400L);
        return Unit.INSTANCE;
    }
}
