package runnables;

import app.setup.callbacks.TaskRunnable;
import splash.SplashFragment;

/**
 * The splash's progress step (kind 11): the default branch of app/setup/callbacks/TaskRunnable,
 * which raises the progress by 1 and schedules the next step, until 100.
 */
public final class ProgressStepRunnable implements Runnable {
    private final TaskRunnable step;

    public ProgressStepRunnable(SplashFragment fragment, int kind) {
        this.step = new TaskRunnable(fragment, kind);
    }

    @Override
    public void run() {
        step.run();
    }
}
