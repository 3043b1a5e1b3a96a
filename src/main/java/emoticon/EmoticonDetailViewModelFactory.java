/*
 * Supplies EmoticonDetailViewModel instances built from the Intent the factory holds, for use with
 * ViewModelProvider.
 */
package emoticon;

import android.content.Intent;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelFactories;
import androidx.lifecycle.viewmodel.CreationExtras;

public final class EmoticonDetailViewModelFactory implements ViewModelProvider.Factory {
    public final Intent intent;

    public EmoticonDetailViewModelFactory(Intent intent) {
        this.intent = intent;
    }

    @Override
    public final ViewModel create(Class cls, CreationExtras creationExtras) {
        return ViewModelFactories.createIgnoringExtras(this, cls, creationExtras);
    }

    /**
     * Apart from the null check, modelClass is ignored and an EmoticonDetailViewModel is always
     * built. The unchecked cast means a request for another class fails only where the caller uses
     * the result.
     */
    @Override
    public final <T extends ViewModel> T create(Class<T> cls) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(cls, "modelClass");
        return (T) new EmoticonDetailViewModel(this.intent);
    }
}
