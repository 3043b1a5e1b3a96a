/*
 * Copies a new title string into the activity's tvTitle view, leaving the current title when the
 * value is empty or whitespace-only.
 */
package app.zallerio.binding;

import com.bralerix.zallerio.ZalleRioContentActivity;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

/**
 * 标题变更且不为空白时，更新页面上的标题文案。
 */
public final class TitleBinder extends Lambda implements Function1 {

    public final ZalleRioContentActivity activity;

    public TitleBinder(ZalleRioContentActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object obj) {
        String title = (String) obj;
        if (!kotlin.text.StringsKt.isBlank(title)) {
            // Each call reads the binding afresh through the activity's static accessor.
            ZalleRioContentActivity.getBinding(this.activity).tvTitle.setText(title);
        }
        return Unit.INSTANCE;
    }
}
