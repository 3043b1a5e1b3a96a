/*
 * Copies a new content string into the activity's tvContent view, ignoring empty or
 * whitespace-only values so the previous text stays.
 */
package app.zallerio.binding;

import com.bralerix.zallerio.ZalleRioContentActivity;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

/**
 * 内容变更且不为空白时，更新页面上的内容文案。
 */
public final class ContentBinder extends Lambda implements Function1 {

    public final ZalleRioContentActivity activity;

    public ContentBinder(ZalleRioContentActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object obj) {
        String longString = (String) obj;
        if (!kotlin.text.StringsKt.isBlank(longString)) {
            // The binding is fetched through the activity's static accessor on each call.
            ZalleRioContentActivity.getBinding(this.activity).tvContent.setText(longString);
        }
        return Unit.INSTANCE;
    }
}
