/*
 * Checks the push message store through its singleton. Messages are inserted, looked up by trigger
 * condition and deleted by pubId. A second insert with the same pubId takes the place of the
 * first. An empty lookup gives null rather than an empty list.
 */
package push.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PushMessageStoreTest {

    /**
     * Only img2 is set, so the round trip shows that an unset image field comes back null.
     */
    private static PushMessage message(int pubId, int trigger, String title) {
        PushMessage message = new PushMessage();
        message.pubId = pubId;
        message.trigCondition = trigger;
        message.title = title;
        message.img2 = "b.png";
        return message;
    }

    @Test
    public void messagesAreStoredQueriedByTriggerAndDeleted() {
        // Clears the static instance so getInstance builds a new store for this test.
        PushMessageStore.instance = null;
        PushMessageStore store = PushMessageStore.getInstance();
        assertTrue(store.insert(message(7, 2, "Old")));
        // Uses the same pubId 7 as the previous insert; the lookup below finds only "New", so this
        // insert replaced "Old".
        assertTrue(store.insert(message(7, 2, "New")));
        assertTrue(store.insert(message(8, 3, "Other")));

        List<PushMessage> found = store.getByTrigCondition(2);
        assertEquals(1, found.size());
        assertEquals("New", found.get(0).title);
        assertNull(found.get(0).img1);
        assertEquals("b.png", found.get(0).img2);

        assertTrue(store.deleteByPubId(7));
        // The second delete of pubId 7 finds nothing and returns false.
        assertFalse(store.deleteByPubId(7));
        // With no message left for trigger 2, the lookup returns null.
        assertNull(store.getByTrigCondition(2));
        assertEquals(1, store.getByTrigCondition(3).size());
    }
}
