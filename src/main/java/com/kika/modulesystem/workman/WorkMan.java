package com.kika.modulesystem.workman;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs chains of tasks, each step in its own WorkMode, handing each step's result to the next:
 * {@code obtain(type).next(mode, task)...submit(mode, lastTask)}. A null task is skipped.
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
        private final List<Task> tasks = new ArrayList<>();

        public Work<T> next(WorkMode mode, Task task) {
            modes.add(mode);
            tasks.add(task);
            return this;
        }

        /** Adds the last step and starts the chain. */
        public void submit(WorkMode mode, Task task) {
            next(mode, task);
            runStep(0, null);
        }

        private void runStep(int index, Object input) {
            if (index >= tasks.size()) {
                return;
            }
            modes.get(index).executor.execute(() -> {
                Task task = tasks.get(index);
                runStep(index + 1, task != null ? task.run(input) : input);
            });
        }
    }
}
