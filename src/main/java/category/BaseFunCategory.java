/*
 * Narrows the generic bind call to FunCategoryModel data and hands it to subclasses; any other
 * data, null included, is ignored and nothing is added to the container.
 */
package category;

import com.bralerix.inputmethod.keyboard.ui.model.fun.FunCategoryModel;

import binder.ViewBinder;

public abstract class BaseFunCategory extends ViewBinder {
    @Override
    public final void bind(final Object data) {
        if (data instanceof FunCategoryModel) {
            bindCategory((FunCategoryModel) data);
        }
    }

    public abstract void bindCategory(FunCategoryModel data);
}
