package remoteconfig;

import com.facebook.appevents.i_2;

import do_.c0_2;
import do_.j1_2;
import do_.l1_2;
import do_.n0_2;
import do_.r_2;

import io.l_2;

import ln.f_2;

public final class RemoteConfigScope implements c0_2 {
    public static final RemoteConfigScope instance = new RemoteConfigScope();

    /**
     * Builds a new context on every call from i_2.a() and l_2.a; nothing is stored between calls.
     */
    @Override
    public final f_2 getCoroutineContext() {
        r_2 job = i_2.a();
        n0_2 dispatchers = n0_2.a;
        l1_2 mainDispatcher = l_2.a;
        return f_2.a_2.a_3.c((j1_2) job, mainDispatcher);
    }

}
