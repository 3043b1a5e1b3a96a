/*
 * Takes a String or null and hides the loading indicator in the activity's binding, then shows the
 * text in the content view.
 */
package emoticon.ui.handlers;

import android.view.View;

import com.bralerix.emoticon.ui.activity.EmoticonContentActivity;

import kotlin.text.StringsKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class ContentTextHandler extends Lambda implements Function1 {
    public final EmoticonContentActivity activity;

    @Override
    public final Object invoke(Object obj) {
        String content = (String) obj;
        // The indicator is hidden even when the content is null or blank, so loading always ends.
        // In that case the text view keeps its earlier text and is not cleared.
        EmoticonContentActivity.getBinding(this.activity).contentLoading.setVisibility(View.GONE);
        boolean z = content == null || StringsKt.isBlank(content);
        if (!z) {
            EmoticonContentActivity.getBinding(this.activity).contentText.setText(content);
        }
        return Unit.INSTANCE;
    }

    public ContentTextHandler(EmoticonContentActivity activity) {
        super(1);
        this.activity = activity;
    }
}
