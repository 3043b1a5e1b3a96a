/*
 * Checks that an event handed out through LiveData reaches a handler at most once, even when a
 * second observer joins later.
 */
package common2;

import static org.junit.Assert.assertEquals;

import androidx.lifecycle.MutableLiveData;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EventObserverTest {

    @Test
    public void eventIsHandledOnceAcrossObservers() {
        List<String> seen = new ArrayList<>();
        MutableLiveData<Event<String>> data = new MutableLiveData<>();
        data.observeForever(new EventObserver<String>(s -> { seen.add("first:" + s); return Unit.INSTANCE; }));
        data.setValue(new Event<>("open"));
        // observeForever delivers the current value "open" to this observer at once, but the first
        // observer has already handled it, so nothing is added.
        data.observeForever(new EventObserver<String>(s -> { seen.add("second:" + s); return Unit.INSTANCE; }));
        // Observers are notified in the order they were added, so the first takes "close" before
        // the second sees it, and no "second:" entry appears.
        data.setValue(new Event<>("close"));
        assertEquals(List.of("first:open", "first:close"), seen);
    }
}
