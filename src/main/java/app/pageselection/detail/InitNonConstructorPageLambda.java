/*
 * A suspend lambda taking one argument whose body only rethrows a failed resume result and
 * otherwise yields an empty list. Each call to invoke builds a fresh instance bound to the given
 * continuation and runs its body once.
 */
package app.pageselection.detail;

import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.collections.EmptyList;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(c = "ru.galtano.mobile.ui.featureScreens.pageSelectionDetail.PageSelectionDetailViewModel$initNonConstructorPage$3", f = "PageSelectionDetailViewModel.kt", l = {}, m = "invokeSuspend")
public final class InitNonConstructorPageLambda extends SuspendLambda implements Function1<Object, Object> {
    // Not usable; always throws.
    public InitNonConstructorPageLambda() {
        super(0);
        throw null;
    }

    // Arity and completion go straight to SuspendLambda; create always passes arity 1, matching
    // the single continuation argument.
    public InitNonConstructorPageLambda(int arity, Continuation completion) {
        super(arity, completion);
    }

    @Override
    public final Continuation<Unit> create(Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new InitNonConstructorPageLambda(1, completion);
    }

    @Override
    public final Object invoke(Object p1) {
        ((InitNonConstructorPageLambda) (Object) create((Continuation) p1)).invokeSuspend(Unit.INSTANCE);
        return EmptyList.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // When the coroutine is resumed with a failure result, this throws its exception instead
        // of turning the error into an empty list.
        ResultKt.throwOnFailure($result);
        return EmptyList.INSTANCE;
    }
}
