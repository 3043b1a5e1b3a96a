/*
 * Callback that loads the thumbnail URL it receives into the activity's sound image with Glide,
 * with the request tied to the activity through Glide.with.
 */
package app.sound;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bralerix.sound.ui.SoundContentActivity;

import kotlin.Unit;

import com.bumptech.glide.request.RequestOptions;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class ThumbnailLoader extends Lambda implements Function1 {
    public final SoundContentActivity activity;

    public ThumbnailLoader(SoundContentActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        // The item default background color fills the view while loading and after a failed load;
        // fitCenter scales the image to fit inside the view without cropping.
        String thumbUrl = (String) obj;
        ((RequestBuilder) ((RequestBuilder) Glide.with(activity).load(thumbUrl)
                .placeholder(com.ikeyboard.theme.simple.chat.R.color.item_default_background))
                .error(com.ikeyboard.theme.simple.chat.R.color.item_default_background))
                .apply(new RequestOptions().fitCenter())
                .into(SoundContentActivity.bindingOf(activity).soundImage);
        return Unit.INSTANCE;
    }
}
