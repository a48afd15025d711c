/*
 * Adapts several callback interfaces in one class; kind picks which type target is cast to. The
 * secondary constructor ignores eventTime and fixes kind to 9.
 */
package paging

import app.ui.specs.SpecsCallback
import app.deliveryactions.DeliveryActionLambda
import app.mobile.callbacks.ActionLambda
import app.sources.SourceLambda
import io.reactivex.functions.Function
import n2.u_2
import p3.B_2
import paging2.PagingRequestResult
import q2.n_2
import q2.w_2

class ObservableAdapter(

    val target: Any,
    val kind: Int
):Function<Any, Any>, i8.e_2,
        r2.i_2.b, n_2.a_2<Any> {
    constructor(eventTime: v2.b.a_2, parameters: u_2) : this(
        parameters,
        9
    )

    /**
     * Reports the exception to target through b, then calls a on it.
     */
    override fun onFailure(ex: Exception) {
        val b = (target as od.c_2.a_2)
        b.b(ex)
        b.a()
    }

    override fun b(j: Long, w: w_2) {
        I2.f_2.a(j, w, (target as B_2).b)
    }

    /**
     * Kinds 0, 1, 3, 4 and 6 each cast target to their own lambda type. Any other kind falls back
     * to ActionLambda, the same as kind 6.
     */
    override fun apply(p0: Any): Any = when(kind) {
        0 -> (target as IndexedMapper)(p0 as PagingRequestResult<Any?>)
        1 -> (target as SourceLambda)(p0)
        3 -> (target as DeliveryActionLambda)(p0)
        4 -> (target as SpecsCallback)(p0)
        6 -> (target as ActionLambda)(p0)
        else -> (target as ActionLambda)(p0)
    }

    /**
     * Kind 8 passes target as n2.B_2. All other kinds, including 9 from the secondary constructor,
     * pass it as u_2.
     */
    override fun invoke(obj: Any) {
        when(kind) {
            8 -> (obj as n2.w_2.c_2).Z((target as n2.B_2))
            else -> (obj as v2.b).f((target as u_2))
        }
    }
}
