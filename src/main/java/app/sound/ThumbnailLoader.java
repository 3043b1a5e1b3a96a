package app.sound;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bralerix.sound.ui.SoundContentActivity;

import kotlin.Unit;

import n1.RequestOptions;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

/**
 * Loads the sound's thumbnail URL into the sound image.
 */
public final class ThumbnailLoader extends Lambda implements Function1 {
    public final SoundContentActivity activity;

    public ThumbnailLoader(SoundContentActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        String thumbUrl = (String) obj;
        ((RequestBuilder) ((RequestBuilder) Glide.l(activity).i(thumbUrl)
                .w(com.ikeyboard.theme.simple.chat.R.color.item_default_background))
                .k(com.ikeyboard.theme.simple.chat.R.color.item_default_background))
                .a(new RequestOptions().m())
                .V(SoundContentActivity.bindingOf(activity).soundImage);
        return Unit.INSTANCE;
    }
}
