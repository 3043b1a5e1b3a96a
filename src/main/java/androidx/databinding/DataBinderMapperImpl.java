package androidx.databinding;

import android.view.View;

/**
 * The app's data-binding layouts and the binding class each one makes (what the build tool generates from the
 * layouts). A layout that is not listed has no data binding.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        if (layoutId == com.ikeyboard.theme.simple.chat.R.layout.activity_cool_font_content) {
            return new app.binding.ZalleRioDownloadBindingImpl(bindingComponent, view);
        }
        if (layoutId == com.ikeyboard.theme.simple.chat.R.layout.activity_emoticon_content) {
            return new app.binding.EmoticonDetailBinding(bindingComponent, view);
        }
        return null;
    }
}
