package remoteconfig;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.SupervisorKt;

public final class RemoteConfigScope implements CoroutineScope {
    public static final RemoteConfigScope instance = new RemoteConfigScope();

    /**
     * Builds a new context on every call from SupervisorJob() and Dispatchers.Main; nothing is stored between calls.
     */
    @Override
    public final CoroutineContext getCoroutineContext() {
        CompletableJob job = SupervisorKt.SupervisorJob(null);
        MainCoroutineDispatcher mainDispatcher = Dispatchers.getMain();
        return job.plus(mainDispatcher);
    }

}
