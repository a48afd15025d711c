/*
 * Wraps a click callback as a coroutine body. create builds a fresh copy bound to the given
 * continuation. invoke makes one from the scope and continuation and runs its invokeSuspend at
 * once. invokeSuspend rethrows any failure carried in its incoming result, then calls onClick once
 * and returns Unit. It has no suspension points, so the callback runs straight through in
 * whichever coroutine starts it.
 */
package checkout.navigation;

import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "ru.galtano.mobile.ui.featureScreens.checkout.CheckoutFragmentKt$CheckoutContent$16$1$1", f = "CheckoutFragment.kt", l = {}, m = "invokeSuspend")
public final class CheckoutOnClickEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function0<Unit> onClick;

    public CheckoutOnClickEffect(Function0<Unit> function0, Continuation<? super CheckoutOnClickEffect> continuation) {
        // The arity of 2 matches the scope and continuation pair that invoke receives.
        super(2, (Continuation) continuation);
        this.onClick = function0;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each coroutine run gets its own instance sharing the same onClick, so one object can be
        // launched repeatedly.
        return (Continuation<Unit>) (Continuation) new CheckoutOnClickEffect(this.onClick, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CheckoutOnClickEffect) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result passed in is rethrown here, so onClick runs only when the resumed value
        // is not a failure.
        ResultKt.throwOnFailure(obj);
        this.onClick.invoke();
        return Unit.INSTANCE;
    }
}
