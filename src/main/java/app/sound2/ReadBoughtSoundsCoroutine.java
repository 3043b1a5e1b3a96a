/*
 * A suspend lambda that loads the bought-sound strings, stored in preferences as JSON, and returns
 * them as a List of String. invokeSuspend reads the preference, parses it with LoganSquare and
 * copies the parsed entries into a fresh ArrayList. It returns that list even when parsing throws
 * an IOException. create and invoke build new instances that share no state.
 */
package app.sound2;

import com.bluelinelabs.logansquare.LoganSquare;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Unit;

import core.PrefHelper;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(
        c = "com.bralerix.sound.ui.viewmodel.SoundContentViewModel$readBoughtSounds$2",
        f = "SoundContentViewModel.kt",
        l = {},
        m = "invokeSuspend"
)
public final class ReadBoughtSoundsCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super List<? extends String>>, Object> {

    @Override
    public final Object invokeSuspend(Object p1) {
        ResultKt.throwOnFailure(p1);
        Collection result;
        // The empty-string default is what gets parsed when the key has never been written.
        String boughtSounds = PrefHelper.getString("pref_local_bought_sounds", "");
        // The returned list starts empty and is filled only by a successful parse, so an
        // IOException still yields a non-null, empty list.
        List list = (List)(new ArrayList());

        try {
            result = LoganSquare.parseList(boughtSounds, String.class);
            // A null parse result fails this check and throws, and the IOException handler below
            // does not catch that.
            Intrinsics.checkNotNullExpressionValue(result, "parseList(\n             \u2026:class.java\n            )");
            // An empty parse result leaves the list empty either way, so this check only skips a
            // no-op addAll.
            if (result.isEmpty() == false) {
                list.addAll(result);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return list;
    }

    public ReadBoughtSoundsCoroutine(Continuation<? super ReadBoughtSoundsCoroutine> completion) {
        super(2, (Continuation) completion);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        Continuation continuation = new ReadBoughtSoundsCoroutine((Continuation) completion);
        return continuation;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation continuation) {
        return new ReadBoughtSoundsCoroutine(continuation).invokeSuspend(Unit.INSTANCE);
    }
}
