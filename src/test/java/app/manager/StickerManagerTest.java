/*
 * Checks that StickerManager keeps added sticker groups one per key and writes them to a JSON file
 * in the app's files directory. The manager is a process-wide singleton, so the test empties it
 * through setGroups(null) before adding. Re-adding a key replaces the earlier group, and a group
 * without a key is refused.
 */
package app.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import com.bralerix.model.Sticker2.StickerGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class StickerManagerTest {

    /**
     * Builds a group with only its key and name set, enough for add to store it.
     */
    private static StickerGroup group(String key, String name) {
        StickerGroup group = new StickerGroup();
        group.key = key;
        group.name = name;
        return group;
    }

    @Test
    public void addedPacksAreSavedOncePerKeyAndReadBack() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        StickerManager manager = StickerManager.getInstance();
        // The store is one per process; each test starts from an empty one.
        StickerManager.getInstance().setGroups(null);
        assertTrue(manager.add(context, group("pack1", "Cats")));
        assertTrue(manager.add(context, group("pack2", "Dogs")));
        // Adding pack1 again still returns true. The count stays at two and the first entry now
        // has the name "Cats 2", so the earlier group was replaced in its slot rather than
        // appended.
        assertTrue(manager.add(context, group("pack1", "Cats 2")));
        // A null key makes add return false and store nothing.
        assertFalse(manager.add(context, group(null, "no key")));

        assertEquals(2, manager.getAddedStickers(context).size());
        assertEquals("Cats 2", manager.getAddedStickers(context).get(0).name);
        // The list is saved in the app's files.
        String saved = new String(Files.readAllBytes(new File(context.getFilesDir(), "stickers/groups.json").toPath()));
        assertTrue(saved.contains("\"pack2\"") && saved.contains("Cats 2"));
    }
}
