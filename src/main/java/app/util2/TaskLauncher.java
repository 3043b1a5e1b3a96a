package app.util2;

import com.applovin.exoplayer2.ScrollIdleTask;
import com.kika.modulesystem.workman.WorkMan;
import com.kika.modulesystem.workman.WorkMode;

public final class TaskLauncher {

    /**
     * Submits ScrollIdleTask.INSTANCE in computation mode. The Void type means no result is returned.
     */
    public static void submitTask() {
        WorkMan.getInstance().obtain(Void.class)
                .submit(WorkMode.Camputation(), ScrollIdleTask.INSTANCE);
    }

}
