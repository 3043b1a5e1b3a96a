package remoteconfig;

import sn.l_2;

import tn.k_2;

/**
 * The result is a Boolean from ul.a_2.a, which compares the given listener with the one stored at
 * construction.
 */
public final class ListenerMatcher extends k_2 implements l_2 {
    public final RemoteConfig.ConfigUpdateListener listener;

    public ListenerMatcher(RemoteConfig.ConfigUpdateListener listener) {
        super(1);
        this.listener = listener;
    }

    @Override
    public final Object invoke(Object obj) {
        return Boolean.valueOf(ul.a_2.a((RemoteConfig.ConfigUpdateListener) obj, this.listener));
    }
}
