package dispatch;

import app.adload.TimedAdLoadGate;

/**
 * A posted task chosen by kind, run against its target.
 */
public final class IndexedRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public IndexedRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 8: {
                // The load round's time is up: hand on to whoever waits for the round to end.
                TimedAdLoadGate gate = (TimedAdLoadGate) target;
                if (gate.pendingCallback != null) {
                    gate.pendingCallback.invoke();
                }
                return;
            }
            default:
                return;
        }
    }
}
