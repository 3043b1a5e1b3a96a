/*
 * Stand-in for the data-binding runtime (androidx.databinding:databinding-runtime), which no registry here serves.
 * Makes the binding class of a layout; the app's DataBinderMapperImpl lists its data-binding layouts.
 */
package androidx.databinding;

import android.view.View;

public abstract class DataBinderMapper {
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);
}
