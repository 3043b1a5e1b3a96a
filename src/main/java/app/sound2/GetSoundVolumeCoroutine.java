/*
 * A suspend lambda that reads the sound volume from the settings service and returns it as a
 * Float. It substitutes 0.5 for the unset marker and returns 0.0 if the read throws. create and
 * invoke each build a fresh instance, so runs share no state.
 */
package app.sound2;

import ad.loader.SettingsStore;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;

import valtara.util.ActionHelper;

import kotlin.Unit;

import service.ServiceManager;
import service.ServiceType;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(
        c = "com.bralerix.sound.ui.viewmodel.KeyboardSoundTryViewModel$getSoundVolume$2",
        f = "KeyboardSoundTryViewModel.kt",
        l = {},
        m = "invokeSuspend"
)
public final class GetSoundVolumeCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Float>, Object> {

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the coroutine was resumed with a failure, before any settings are read.
        ResultKt.throwOnFailure(result);
        SettingsStore soundSettings;
        float volume;
        try {
            soundSettings = (SettingsStore) ServiceManager.getService(ServiceType.SERVICE_SETTING);
            volume = soundSettings.getVolume();
            // -1 means no volume has been stored yet
            if (ActionHelper.floatsEqual(volume, -1.0F)) {
                // Example: a stored -1.0 yields 0.5, while a stored 0.8 is returned unchanged.
                volume = 0.5F;
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception, including a failed cast of the service, gives 0.0 rather than the 0.5
            // default.
            return 0.0F;
        }
        return volume;
    }

    public GetSoundVolumeCoroutine(Continuation<? super GetSoundVolumeCoroutine> completion) {
        super(2, (Continuation) completion);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        Continuation continuation = new GetSoundVolumeCoroutine((Continuation) completion);
        return continuation;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation continuation) {
        return new GetSoundVolumeCoroutine(continuation).invokeSuspend(Unit.INSTANCE);
    }
}
