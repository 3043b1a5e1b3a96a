/*
 * Loads a designer's avatar from a URL into the theme screen's avatar view, and ignores null or
 * blank input.
 */
package themecontent;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.ikeyboard.theme.simple.chat.R;
import com.bralerix.ui.theme.detail.ThemeContentActivity;

import avatar.AvatarTransformation;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class DesignerAvatarCallback extends Lambda<Unit> implements Function1<String, Unit> {
    public final ThemeContentActivity activity;

    public DesignerAvatarCallback(ThemeContentActivity themeContentActivity) {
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
        // Null and whitespace-only strings both count as blank, e.g. "  " starts no request and
        // leaves the current image.
        if (str == null || StringsKt.isBlank(str)) {
            blank = true;
        } else {
            blank = false;
        }
        if (!blank) {
            // Loads as a bitmap. The options give the avatar placeholder both while loading and on
            // error, and add centerCrop and AvatarTransformation, which is built with the
            // activity.
            RequestBuilder requestBuilder = Glide.with(this.activity).asBitmap().load(str).apply(((RequestOptions) new RequestOptions().placeholder(R.drawable.placeholder_avatar).centerCrop().error(R.drawable.placeholder_avatar)).transform(new AvatarTransformation(this.activity)));
            requestBuilder.into(ThemeContentActivity.bindingOf(this.activity).designerAvatar);
        }
    }
}
