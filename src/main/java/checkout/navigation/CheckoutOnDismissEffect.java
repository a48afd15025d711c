package checkout.navigation;

import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body that calls onDismiss once and returns Unit without suspending.
 */
@kotlin.coroutines.jvm.internal.DebugMetadata(c = "ru.galtano.mobile.ui.featureScreens.checkout.CheckoutFragmentKt$CheckoutContent$16$2$1", f = "CheckoutFragment.kt", l = {}, m = "invokeSuspend")
public final class CheckoutOnDismissEffect extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2 {
    public final Function0<Unit> onDismiss;

    public CheckoutOnDismissEffect(Function0<Unit> function0, Continuation<? super CheckoutOnDismissEffect> continuation) {
        // An arity of 2 matches invoke, which takes a receiver and a continuation.
        super(2, (Continuation) continuation);
        this.onDismiss = function0;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new CheckoutOnDismissEffect(this.onDismiss, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Every invoke builds a fresh instance and runs it with Unit. The receiver is only cast,
        // never used.
        return ((CheckoutOnDismissEffect) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        this.onDismiss.invoke();
        return Unit.a;
    }
}
