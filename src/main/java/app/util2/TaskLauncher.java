package app.util2;

import com.applovin.exoplayer2.a0_2;
import com.kika.modulesystem.workman.WorkMan;
import com.kika.modulesystem.workman.WorkMode;

public final class TaskLauncher {

    /**
     * Submits a0_2.l in computation mode. The Void type means no result is returned.
     */
    public static void submitTask() {
        WorkMan.getInstance().obtain(Void.class)
                .submit(WorkMode.Camputation(), a0_2.l);
    }

}
