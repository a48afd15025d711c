/*
 * Coroutine body that copies a captured muted flag into a shared MutableState. create makes a
 * fresh instance bound to a new continuation, and invoke runs create followed by invokeSuspend.
 * The body finishes in one step without suspending.
 */
package app.product.ui;

import androidx.compose.runtime.MutableState;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@DebugMetadata(c = "ru.galtano.mobile.ui.featureScreens.product.composables.ProductCardVideoKt$ProductCardVideo$1$1", f = "ProductCardVideo.kt", l = {}, m = "invokeSuspend")
public final class MuteSyncEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean $muted;
    public final MutableState<Boolean> $mutedState;

    public MuteSyncEffect(boolean z, MutableState<Boolean> mutableState, Continuation<? super MuteSyncEffect> continuation) {
        super(2, (Continuation) continuation);
        this.$muted = z;
        this.$mutedState = mutableState;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each launch gets its own instance carrying the same captured flag and state, so no two
        // runs share a continuation.
        return (Continuation<Unit>) (Continuation) new MuteSyncEffect(this.$muted, this.$mutedState, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((MuteSyncEffect) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed result is a failure, before the state is touched.
        ResultKt.throwOnFailure(obj);
        Boolean muted = this.$muted;
        // After this write, readers of the state, such as FullscreenLauncher, see the new flag on
        // their next read.
        this.$mutedState.setValue(muted);
        return Unit.INSTANCE;
    }
}
