/*
 * Callback that makes the activity's enabled view visible when it receives true.
 */
package app.sound;

import com.bralerix.sound.ui.SoundContentActivity;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

public final class EnabledHandler extends Lambda implements Function1 {
    public final SoundContentActivity activity;

    public EnabledHandler(SoundContentActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        Boolean enabled = (Boolean) obj;
        // A null flag throws a NullPointerException here rather than counting as false.
        Intrinsics.checkNotNullExpressionValue(enabled, "enabled");
        // False leaves the view as it was; nothing here hides it again.
        if (enabled) {
            SoundContentActivity.bindingOf(activity).enabledView.setVisibility(android.view.View.VISIBLE);
        }
        return Unit.INSTANCE;
    }
}
