/*
 * Implements several callback interfaces in one class, choosing behaviour by kind and casting
 * target to the type that kind expects. A kind paired with the wrong target throws
 * ClassCastException only when the callback runs.
 */
package paging

import app.dispatch.DispatchLambda
import app.handlers.CombineLambda
import app.ui.lambdas3.ScreenLambda2
import io.reactivex.functions.Action
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function
import kotlin.math.pow

import n2.H_2
import n2.w_2
import q2.n_2
import ru.quasavia.sdk.viewmodel.PaymentProcessViewModel
import t0.i_2
import t0.p_2
import u2.Q_2

class DispatchWrapper(
    val target: Any,
    val kind: Int,
):Action,
        BiFunction<Any, Any, Any>,
        Function<Any, Any>,
        i_2,
        n_2.a_2<Any> {
    /**
     * Ignores eventTime and fixes kind to 7, so invoke takes its else branch with size as target.
     */
    constructor(eventTime: v2.b.a_2, size: H_2) : this(
        target = size,
        kind = 7,
    )

    /**
     * Kind 6 passes target's f field to obj.f; every other kind treats target as H_2 and passes it
     * to obj.a.
     */
    override fun invoke(obj: Any) {
        when(kind) {
            6 -> (obj as w_2.c_2).f((target as Q_2).f)
            else -> {
                val size = target as H_2
                (obj as v2.b).a(size)
                val width = size.a
            }
        }
    }

    /**
     * Kinds 2 and 3 call their lambda directly; other kinds hand t and target, as a one-argument
     * function, to PaymentProcessViewModel.d.
     */
    override fun apply(t: Any): Any = when(kind) {
        2 -> (target as DispatchLambda)(t)
        3 -> (target as ScreenLambda2)(t)
        else -> PaymentProcessViewModel.d(t, (target as Function1<*, *>))
    }

    override fun apply(t: Any, u: Any): Any = (target as CombineLambda)(t, u)

    /**
     * Clears the paginator's loading flag and nothing else.
     */
    override fun run() {
        (target as Paginator).isLoading = false
    }

    override fun e(d: Double): Double {
        val p = (target as p_2)
        val a = p.b
        val b = p.c
        val c = p.d
        val d1 = p.e
        val e = p.f
        val f = p.g
        val g = p.a
        // Piecewise curve: at or above p.e it is (p.b*d + p.c)^p.a + p.f, below it p.d*d + p.g.
        // With p.b=1, p.c=0, p.a=2, p.f=1 and p.e=1, d=3 gives 9+1=10.
        return if (d >= d1) (a * d + b).pow(g) + e else c * d + f
    }
}
