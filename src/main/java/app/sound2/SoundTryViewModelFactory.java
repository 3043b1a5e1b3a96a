/*
 * Builds SoundTryViewModel instances from the Intent given at construction, so the view model can
 * read its sound extra. create null-checks the requested class and returns a SoundTryViewModel
 * cast to T whatever class was asked for. The CreationExtras overload defers to the interface's
 * default implementation.
 */
package app.sound2;

import android.content.Intent;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.internal.Intrinsics;

public final class SoundTryViewModelFactory implements ViewModelProvider.Factory {

    public final Intent intent;

    public SoundTryViewModelFactory(Intent param) {
        intent = param;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        SoundTryViewModel localSoundViewModel = new SoundTryViewModel(intent);
        return (T) localSoundViewModel;
    }

    @Override
    public ViewModel create(Class modelClass, CreationExtras extras) {
        return ViewModelProvider.Factory.super.create(modelClass, extras);
    }
}
