/*
 * Exercises a gate that tells a waterfall load whether it may stop. While its 1000 ms window runs,
 * it keeps waiting only if the list holds a unit whose priority is at least the given unit's. Once
 * the window ends, the pending callback fires and the gate always says stop.
 */
package app.adload;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.kk.valtara.config.AdUnit;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class TimedAdLoadGateTest {

    private static AdUnit unit(int priority) {
        return new AdUnit(2, "unit" + priority, priority, "AdMob");
    }

    @Test
    public void waitsOnlyForEqualOrHigherPriorityUntilTimeUp() {
        TimedAdLoadGate gate = new TimedAdLoadGate(1000);
        boolean[] timedOut = {false};
        // Records whether the timer fired; the Kotlin function type needs Unit as its return
        // value.
        gate.pendingCallback = () -> {
            timedOut[0] = true;
            return kotlin.Unit.INSTANCE;
        };
        gate.restart();
        // Priority 5 is present in the list, so the gate keeps waiting.
        assertFalse(gate.shouldStopLoading(unit(5), Arrays.asList(unit(3), unit(5))));
        // The list holds only 3 and 4, both below 5, so loading may stop; an empty list stops as
        // well.
        assertTrue(gate.shouldStopLoading(unit(5), Arrays.asList(unit(3), unit(4))));
        assertTrue(gate.shouldStopLoading(unit(5), Collections.emptyList()));

        gate.restart();
        // 1001 ms passes the 1000 ms window, so the timer runs and the callback fires.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1001));
        assertTrue(timedOut[0]);
        // After the timeout, even a higher priority of 9 no longer holds the load.
        assertTrue(gate.shouldStopLoading(unit(5), Arrays.asList(unit(9))));
    }
}
