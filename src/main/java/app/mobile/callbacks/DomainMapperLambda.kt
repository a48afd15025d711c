/*
 * Turns response wrappers, saved lists and products into domain values or side effects, with
 * caseId choosing the branch inside one Function1. Branches share no state, and each casts its
 * argument to the type it needs. Any caseId past 10 falls to the else branch, which returns a
 * product's id.
 */
package app.mobile.callbacks

import S0.I_2
import s0.T_2
import ru.galtano.mobile.model.commonRepositories.product.ProductDomain
import ru.galtano.mobile.model.remoteDataModels.auth.GetCsrfResponse
import ru.galtano.mobile.model.remoteDataModels.checkout.lastorder.LastOrderDto
import app.order.mapping.OrderMapper
import app.checkout.state.LastOrderDomain
import app.user.CsrfSign
import timber.log.Timber

class DomainMapperLambda(
    val caseId: Int,
) : Function1<Any?, Any?> {
    override operator fun invoke(obj: Any?): Any? {
        val p = obj
        when (caseId) {
            0 -> {
                val p = p as ProductDomain
                return p.changeProductActionLoading(false)
            }
            1 -> {
                val p = p as I_2
                p.f(S0.B_2.e_4, Unit)
                return Unit
            }
            2 -> {
                return Unit
            }
            3 -> {
                return Unit
            }
            4 -> {
                val p = p as Gd.a_2<*>
                // A null response or a null code yields CsrfSign built from an empty string
                // instead of failing.
                val csrfCode = (p.a as GetCsrfResponse?)?.code ?: ""
                return CsrfSign(csrfCode)
            }
            5 -> {
                // Restores an object saved as a three-item list.
                val p = p as List<*>
                val colorValue = p[0]
                // Element 0 holds the color: null leaves it unset, false selects s0.v_2.m, and an
                // Int goes through D0.d_2.b.
                val v_ = if (colorValue != null) {
                    if (colorValue == false) s0.v_2(s0.v_2.m) else s0.v_2(D0.d_2.b(colorValue as Int))
                } else {
                    null
                }
                val offsetValue = p[1]
                // Element 1 is restored through V0.E_2.t.b and cast to r0.c_2, and null stays
                // null.
                val offset = if (offsetValue != null) V0.E_2.t.b.invoke(offsetValue) as r0.c_2 else null
                // Element 2 is read as a nullable Float; a null in any of the three items makes
                // the non-null assertions on the next line throw NullPointerException.
                val blurRadius = p[2] as Float?
                return T_2(v_!!.a, offset!!.a, blurRadius!!)
            }
            6 -> {
                val p = p as Gd.a_2<*>
                // A null body gives a null result. A null order gives LastOrderDomain with a null
                // order, and a missing isPossible counts as false.
                return (p.a as LastOrderDto?)?.let {
                    val isPossible = it.isPossible ?: false
                    LastOrderDomain(
                        it.order?.let { i -> OrderMapper.toOrder(i, true) },
                        isPossible,
                    )
                }
            }
            7 -> {
                val p = p as Throwable
                // The throwable is only logged and Unit is returned, so the error is not rethrown
                // to the caller.
                Timber.e(p)
                return Unit
            }
            8 -> {
                val p = p as ProductDomain
                return p.changeProductActionLoading(false)
            }
            9 -> {
                return Unit
            }
            10 -> {
                return Unit
            }
            else -> {
                val p = p as ProductDomain
                return p.id
            }
        }
    }
}
