package runnables;

import app.binding.ProgressCardBinding;
import splash.SplashFragment;

/**
 * The splash's progress step (kind 11, the default branch of app/setup/callbacks/TaskRunnable, which
 * stays out of the build): raises the progress by 1 and schedules the next step, until 100.
 */
public final class ProgressStepRunnable implements Runnable {
    private final SplashFragment fragment;

    public ProgressStepRunnable(SplashFragment fragment, int kind) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (fragment.progress < 100) {
            fragment.progress++;
            ((ProgressCardBinding) fragment.binding).progressBar.setProgress(fragment.progress);
            fragment.scheduleProgressStep();
        }
    }
}
