/*
 * Loads a drawable resource id into the activity's preview image with Glide. It uses the same
 * placeholder, error image, center crop and rounded corners as ImageUrlLoader, so both kinds of
 * source look alike.
 */
package emoticon.ui.handlers;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.ikeyboard.theme.simple.chat.R;
import com.bralerix.emoticon.ui.activity.EmoticonContentActivity;

import app.util.CoroutineLauncher;

import transform.RoundCornerTransformation;

import kotlin.Unit;

import com.bumptech.glide.request.RequestOptions;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class ResourceImageLoader extends Lambda implements Function1 {
    public final EmoticonContentActivity activity;

    @Override
    public final Object invoke(Object obj) {
        Integer imageResId = (Integer) obj;
        // A null id is still handed to Glide; only an explicit 0 is skipped.
        if (imageResId != null && imageResId.intValue() == 0) {
            return Unit.INSTANCE;
        }
        ((RequestBuilder) ((RequestBuilder) Glide.with(this.activity).load(imageResId).placeholder(R.drawable.placeholder_icon)).error(R.drawable.placeholder_icon)).apply(((RequestOptions) new RequestOptions().centerCrop()).transform(new RoundCornerTransformation(CoroutineLauncher.dpToPx(activity, 2.0f)))).into(EmoticonContentActivity.getBinding(this.activity).previewImage);
        return Unit.INSTANCE;
    }

    public ResourceImageLoader(EmoticonContentActivity activity) {
        super(1);
        this.activity = activity;
    }
}
