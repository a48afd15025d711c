/*
 * Suspendable block that runs a captured click callback once on a B_2 receiver and finishes
 * without suspending.
 */
package checkout.navigation;

import Jd.q_2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;

import me.B_2;

@Pd.d_2(c = "ru.galtano.mobile.ui.featureScreens.checkout.CheckoutFragmentKt$CheckoutContent$16$1$1", f = "CheckoutFragment.kt", l = {}, m = "invokeSuspend")
public final class CheckoutOnClickEffect extends Pd.h implements Yd.n_2 {
    public final Function0<Unit> onClick;

    public CheckoutOnClickEffect(Function0<Unit> function0, Continuation<? super CheckoutOnClickEffect> continuation) {
        super(2, (Continuation) continuation);
        this.onClick = function0;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each create builds a new instance that shares the same onClick, so separate runs keep no
        // state in common.
        return (Continuation<Unit>) (Continuation) new CheckoutOnClickEffect(this.onClick, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Casts the receiver to B_2, creates a fresh instance and runs it at once with Unit.a as
        // the resume value.
        return ((CheckoutOnClickEffect) (Object) create((B_2) obj, (Continuation) obj2)).invokeSuspend(Unit.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Od.a_2 coroutineSingletons = Od.a_2.COROUTINE_SUSPENDED;
        q_2.b(obj);
        // The callback runs directly with no suspension point, so Unit.a is returned on the first
        // pass.
        this.onClick.invoke();
        return Unit.a;
    }
}
