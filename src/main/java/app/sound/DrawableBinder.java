/*
 * Callback that puts each Drawable it receives into the activity's sound image view, fetching the
 * binding again on every call; a null drawable is passed to setImageDrawable, which clears the
 * image.
 */
package app.sound;

import android.graphics.drawable.Drawable;

import com.bralerix.sound.ui.SoundContentActivity;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class DrawableBinder extends Lambda implements Function1 {
    public final SoundContentActivity activity;

    public DrawableBinder(SoundContentActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        Drawable drawable = (Drawable) obj;
        SoundContentActivity.bindingOf(activity).soundImage.setImageDrawable(drawable);
        return Unit.INSTANCE;
    }
}
