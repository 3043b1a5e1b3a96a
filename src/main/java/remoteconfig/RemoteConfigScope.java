package remoteconfig;

import com.facebook.appevents.i_2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CompletableJob;

import kotlinx.coroutines.internal.MainDispatcherLoader;

import kotlin.coroutines.CoroutineContext;

public final class RemoteConfigScope implements CoroutineScope {
    public static final RemoteConfigScope instance = new RemoteConfigScope();

    /**
     * Builds a new context on every call from i_2.a() and MainDispatcherLoader.dispatcher; nothing is stored between calls.
     */
    @Override
    public final CoroutineContext getCoroutineContext() {
        CompletableJob job = i_2.a();
        Dispatchers dispatchers = Dispatchers.INSTANCE;
        MainCoroutineDispatcher mainDispatcher = MainDispatcherLoader.dispatcher;
        return ((Job) job).plus(mainDispatcher);
    }

}
