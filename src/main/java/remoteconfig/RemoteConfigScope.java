package remoteconfig;

import com.facebook.appevents.i_2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.MainCoroutineDispatcher;
import do_.n0_2;
import kotlinx.coroutines.CompletableJob;

import io.l_2;

import ln.f_2;

public final class RemoteConfigScope implements CoroutineScope {
    public static final RemoteConfigScope instance = new RemoteConfigScope();

    /**
     * Builds a new context on every call from i_2.a() and l_2.a; nothing is stored between calls.
     */
    @Override
    public final f_2 getCoroutineContext() {
        CompletableJob job = i_2.a();
        n0_2 dispatchers = n0_2.a;
        MainCoroutineDispatcher mainDispatcher = l_2.a;
        return f_2.a_2.a_3.c((Job) job, mainDispatcher);
    }

}
