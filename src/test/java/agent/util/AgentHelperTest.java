/*
 * Checks two persisted values of the agent utilities against Robolectric's application context.
 * The secondary key is treated as a stored millisecond timestamp that must not change between
 * calls. The metadata store's first-run flag counts only together with the keys read from its
 * file.
 */
package agent.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import java.io.File;
import java.nio.file.Files;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AgentHelperTest {
    private final Context context = ApplicationProvider.getApplicationContext();

    @Test
    public void theFirstSeenTimeIsStoredOnceForTheInstallAge() throws Exception {
        String first = AgentHelper.getSecondaryKeyFor(context);
        long after = System.currentTimeMillis();
        // The short sleep makes sure a value recomputed on the second call would differ from the
        // first.
        Thread.sleep(5);
        assertEquals(first, AgentHelper.getSecondaryKeyFor(context));
        assertTrue(Long.parseLong(first) <= after);
    }

    @Test
    public void aStoredFirstRunNeedsTheKeysOfTheMetaFile() throws Exception {
        // The flag is committed synchronously so that it is on disk before the store loads.
        context.getSharedPreferences("agent_store", Context.MODE_PRIVATE).edit().putInt("ISfIRST", 1).commit();
        File meta = new File(context.getFilesDir(), "meta_data.dat");
        // With " a, ,b \nc\n" the expected keys are {a, b}: entries are trimmed, blanks are
        // dropped, and "c" on the second line is not read.
        Files.write(meta.toPath(), " a, ,b \nc\n".getBytes());
        MetaDataStore.loadFromDisk(context);
        assertEquals(1, MetaDataStore.firstRunFlag);
        assertEquals(Set.of("a", "b"), MetaDataStore.cachedKeys);
        meta.delete();
        // Once the file is gone, the flag reads 0 even though the prefs still hold 1.
        MetaDataStore.loadFromDisk(context);
        assertEquals(0, MetaDataStore.firstRunFlag);
    }
}
