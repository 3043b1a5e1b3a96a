/*
 * Checks two services from the service manager. The settings service is made only once, and its
 * key sound volume follows the stored volume. The state service returns an ad manager that can
 * hand out an ad for a board module and key.
 */
package service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import ad.loader.AdRequestManager;
import ad.loader.SettingsStore;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ServiceManagerTest {

    @Test
    public void settingsServiceIsMadeOnceAndKeepsTheKeySoundVolume() {
        SettingsStore store = ServiceManager.getService(ServiceType.SERVICE_SETTING);
        // A second request returns the very same object, so the service is kept after the first
        // request.
        assertSame(store, ServiceManager.getService(ServiceType.SERVICE_SETTING));
        // Nothing stored yet: -1, and key sounds play at the 0.5 default.
        assertEquals(-1f, store.getVolume(), 0f);
        assertEquals(0.5f, store.getKeySoundVolume(), 0f);
        store.setVolume(0.8f);
        // Once a volume is stored, getKeySoundVolume returns it as is: 0.8 in, 0.8 out.
        assertEquals(0.8f, store.getKeySoundVolume(), 0f);
    }

    @Test
    public void stateServiceIsInitializedBeforeBoardsAskForAdSlots() {
        AdRequestManager manager = ServiceManager.getService(ServiceType.SERVICE_STATE);
        // A non-null ad right after getService shows that the manager can serve slots as soon as
        // it is returned.
        assertNotNull(manager.obtainAd("BoardMenuModule", "KeyboardSize"));
    }
}
