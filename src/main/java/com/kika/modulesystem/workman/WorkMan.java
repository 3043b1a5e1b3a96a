package com.kika.modulesystem.workman;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs chains of steps, each on its WorkMode, one after another:
 * obtain(type).next(mode, step)....submit(mode, done).
 */
public final class WorkMan {
    private static final WorkMan INSTANCE = new WorkMan();

    public static WorkMan getInstance() {
        return INSTANCE;
    }

    public <T> Work<T> obtain(Class<T> resultType) {
        return new Work<>();
    }

    public static final class Work<T> {
        private final List<WorkMode> modes = new ArrayList<>();
        private final List<Runnable> steps = new ArrayList<>();

        public Work<T> next(WorkMode mode, Runnable step) {
            modes.add(mode);
            steps.add(step);
            return this;
        }

        /** Starts the chain; done (may be null) runs on its mode after the last step. */
        public void submit(WorkMode mode, Runnable done) {
            if (done != null) {
                next(mode, done);
            }
            runFrom(0);
        }

        private void runFrom(int index) {
            if (index >= steps.size()) {
                return;
            }
            modes.get(index).executor.execute(() -> {
                steps.get(index).run();
                runFrom(index + 1);
            });
        }
    }
}
