/*
 * Loads the theme preview image from a URL into the screen's preview view with 12 dp rounded
 * corners. Null or blank input is ignored.
 */
package themecontent;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.ikeyboard.theme.simple.chat.R;
import com.bralerix.ui.theme.detail.ThemeContentActivity;

import app.util.CoroutineLauncher;
import transform.RoundCornerTransformation;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class PreviewImageCallback extends Lambda<Unit> implements Function1<String, Unit> {
    public final ThemeContentActivity activity;

    public PreviewImageCallback(ThemeContentActivity themeContentActivity) {
        super(1);
        this.activity = themeContentActivity;
    }

    @Override
    public Unit invoke(String str) {
        onValue(str);
        return Unit.INSTANCE;
    }

    public final void onValue(String str) {
        boolean blank;
        // Null and whitespace-only strings both count as blank and start no load, so the current
        // image stays.
        if (str == null || StringsKt.isBlank(str)) {
            blank = true;
        } else {
            blank = false;
        }
        if (!blank) {
            // The rounded-corner placeholder is shown both while loading and on error. dpToPx
            // turns 12 dp into pixels for RoundCornerTransformation, applied after the centerCrop
            // options, so the corner radius looks the same on any screen density.
            RequestBuilder requestBuilder = ((RequestBuilder) ((RequestBuilder) Glide.with(this.activity).load(str).placeholder(R.drawable.img_placeholder_corners_12dp)).error(R.drawable.img_placeholder_corners_12dp)).apply(((RequestOptions) new RequestOptions().centerCrop()).transform(new RoundCornerTransformation(CoroutineLauncher.dpToPx(this.activity, 12.0f))));
            requestBuilder.into(ThemeContentActivity.bindingOf(this.activity).previewImage);
        }
    }
}
