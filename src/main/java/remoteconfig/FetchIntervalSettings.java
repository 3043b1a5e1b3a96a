package remoteconfig;

import ca.j_2;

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
        j_2.a_2 settingsBuilder = ((j_2.a_2) obj);
        RemoteConfig remoteConfig = RemoteConfig.instance;
        // 86400 = 24 × 60 × 60, the number of seconds in a day.
        settingsBuilder.a = 86400L;
        return Unit.INSTANCE;
    }
}
