/*
 * Coroutine body that copies a captured muted flag into the shared mutedState when it runs. It has
 * no suspension points. invoke builds a fresh instance through create with the same captured
 * values and runs invokeSuspend on it at once. That call finishes in one step and returns Unit.
 */
package app.gallery.video;

import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(c = "ru.galtano.mobile.ui.featureScreens.galleryScreen.composable.VideoKt$GalleryVideo$1$1", f = "Video.kt", l = {}, m = "invokeSuspend")
public final class GalleryVideoMuteEffect extends SuspendLambda implements Function2<Object, Object, Object> {

    public final boolean muted;

    public final MutableState<Boolean> mutedState;

    // The arity 2 given to SuspendLambda matches invoke's two arguments, the scope and the
    // continuation.
    public GalleryVideoMuteEffect(boolean muted, MutableState<Boolean> mutedState, Continuation<? super GalleryVideoMuteEffect> $completion) {
        super(2, (Continuation) $completion);
        this.muted = muted;
        this.mutedState = mutedState;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new GalleryVideoMuteEffect(this.muted, this.mutedState, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a CoroutineScope or this cast throws; the body never reads
        // it.
        return ((GalleryVideoMuteEffect)(Object) this.create((CoroutineScope) obj, (Continuation) obj2))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, so the state write below happens
        // only on a normal start.
        ResultKt.throwOnFailure($result);
        this.mutedState.setValue(this.muted);
        return Unit.INSTANCE;
    }
}
