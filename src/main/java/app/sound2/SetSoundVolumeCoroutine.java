/*
 * A suspend lambda that writes a volume into the settings service and returns Unit. The volume is
 * fixed at construction, and create copies it into each new instance so every run stores the same
 * value. invokeSuspend fetches the SettingsStore from ServiceManager and calls setVolume with it.
 */
package app.sound2;

import ad.loader.SettingsStore;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import service.ServiceManager;
import service.ServiceType;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(
        c = "com.bralerix.sound.ui.viewmodel.KeyboardSoundTryViewModel$setKeyboardSoundVolume$1",
        f = "KeyboardSoundTryViewModel.kt",
        l = {},
        m = "invokeSuspend"
)
public final class SetSoundVolumeCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final float volume;

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        SettingsStore soundSettings;
        soundSettings = (SettingsStore) ServiceManager.getService(ServiceType.SERVICE_SETTING);
        // The value is stored as given, and any exception from the lookup or cast propagates to
        // the caller's coroutine, unlike the read side, which falls back to 0.0.
        soundSettings.setVolume(this.volume);
        return Unit.INSTANCE;
    }

    public SetSoundVolumeCoroutine(float volume, Continuation<? super SetSoundVolumeCoroutine> completion) {
        super(2, (Continuation) completion);
        this.volume = volume;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        Continuation continuation = new SetSoundVolumeCoroutine(this.volume, (Continuation) completion);
        return continuation;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation continuation) {
        // Unlike the two reading lambdas, invoke goes through create, which is how the captured
        // volume reaches the new instance that runs.
        return ((SetSoundVolumeCoroutine) (Object) this.create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
