/*
 * Lists the services ServiceManager can create, each with the class it instantiates and its thread
 * mode.
 */
package service;

import ad.loader.AdRequestManager;
import ad.loader.EmojiService;
import ad.loader.InstallReferrerService;
import ad.loader.LogService;
import ad.loader.SettingsStore;

/**
 * ServiceManager derives message codes from ordinal, 2000 to 2004 here, so reordering these
 * constants changes those codes.
 */
public enum ServiceType {
    SERVICE_LOG(LogService.class, 2),
    SERVICE_EMOJI(EmojiService.class, 2),
    SERVICE_SETTING(SettingsStore.class, 2),
    SERVICE_STATE(AdRequestManager.class, 1),
    SERVICE_INSTALL_REFERRER(InstallReferrerService.class, 1);

    // 1 runs on the main looper, anything else on the work thread
    public int threadMode;
    public Class serviceClass;

    ServiceType(Class serviceClass, int threadMode) {
        this.serviceClass = serviceClass;
        this.threadMode = threadMode;
    }
}
