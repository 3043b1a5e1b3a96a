/*
 * Loads an image URL into the activity's preview image with Glide. It uses center crop and a
 * rounded-corner transformation, and shows the placeholder icon while loading and again on
 * failure.
 */
package emoticon.ui.handlers;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.ikeyboard.theme.simple.chat.R;
import com.bralerix.emoticon.ui.activity.EmoticonContentActivity;

import app.util.CoroutineLauncher;

import kotlin.text.StringsKt;

import transform.RoundCornerTransformation;

import kotlin.Unit;

import com.bumptech.glide.request.RequestOptions;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class ImageUrlLoader extends Lambda implements Function1 {
    public final EmoticonContentActivity activity;

    @Override
    public final Object invoke(Object obj) {
        String imageUrl = (String) obj;
        // A null or blank URL returns without starting a request, so the preview keeps its current
        // image.
        boolean z = imageUrl == null || StringsKt.isBlank(imageUrl);
        if (z) {
            return Unit.INSTANCE;
        }
        ((RequestBuilder) ((RequestBuilder) Glide.with(this.activity).load(imageUrl).placeholder(R.drawable.placeholder_icon)).error(R.drawable.placeholder_icon)).apply(((RequestOptions) new RequestOptions().centerCrop()).transform(new RoundCornerTransformation(CoroutineLauncher.dpToPx(activity, 2.0f)))).into(EmoticonContentActivity.getBinding(this.activity).previewImage);
        return Unit.INSTANCE;
    }

    public ImageUrlLoader(EmoticonContentActivity activity) {
        super(1);
        this.activity = activity;
    }
}
