package remoteconfig;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

/**
 * The result is a Boolean from kotlin.jvm.internal.Intrinsics.areEqual, which compares the given listener with the one stored at
 * construction.
 */
public final class ListenerMatcher extends Lambda<Boolean> implements Function1<RemoteConfig.ConfigUpdateListener, Boolean> {
    public final RemoteConfig.ConfigUpdateListener listener;

    public ListenerMatcher(RemoteConfig.ConfigUpdateListener listener) {
        super(1);
        this.listener = listener;
    }

    @Override
    public final Boolean invoke(RemoteConfig.ConfigUpdateListener obj) {
        return Boolean.valueOf(kotlin.jvm.internal.Intrinsics.areEqual(obj, this.listener));
    }
}
