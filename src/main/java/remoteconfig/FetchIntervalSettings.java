package remoteconfig;

import ca.j_2;

import in.m_2;

import sn.l_2;

import tn.k_2;

public final class FetchIntervalSettings extends k_2 implements l_2 {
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
        return m_2.a;
    }
}
