package remoteconfig;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

/**
 * The result is a Boolean from kotlin.jvm.internal.Intrinsics.areEqual, which compares the given listener with the one stored at
 * construction.
 */
public final class ListenerMatcher extends Lambda implements Function1 {
    public final RemoteConfig.ConfigUpdateListener listener;

    public ListenerMatcher(RemoteConfig.ConfigUpdateListener listener) {
        super(1);
        this.listener = listener;
    }

    @Override
    public final Object invoke(Object obj) {
        return Boolean.valueOf(kotlin.jvm.internal.Intrinsics.areEqual((RemoteConfig.ConfigUpdateListener) obj, this.listener));
    }
}
