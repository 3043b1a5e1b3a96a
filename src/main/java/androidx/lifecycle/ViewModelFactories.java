package androidx.lifecycle;

import androidx.lifecycle.viewmodel.CreationExtras;

/**
 * The factory's create(Class, CreationExtras) without its own extras handling: it ignores the
 * extras and calls create(Class).
 */
public final class ViewModelFactories {
    public static ViewModel createIgnoringExtras(ViewModelProvider.Factory factory, Class cls, CreationExtras extras) {
        return factory.create(cls);
    }
}
