/*
 * Bundles several unrelated one-argument callbacks into one Function1, and caseId picks which one
 * runs when invoke is called. Each branch casts the untyped argument to the type it expects, then
 * returns a value or Unit. A caller must pair each caseId with the matching argument type, or the
 * cast throws ClassCastException.
 */
package app.mobile.callbacks

import S0.I_2
import ru.galtano.mobile.domain.user.model.UserInfoDomain
import ru.galtano.mobile.model.commonRepositories.product.ProductCatalogStateful
import ru.galtano.mobile.model.commonRepositories.product.ProductDomain
import ru.galtano.mobile.model.remoteDataModels.payment.PayForOrderDto
import app.filter2.BooleanFilterValue
import app.errors.GenericError
import app.payment.PayForOrderResult

class ActionLambda(
    val caseId: Int,
) : Function1<Any?, Any?> {
    override operator fun invoke(obj: Any?): Any? {
        // Any caseId outside 0 to 10, including a negative one, falls into the else branch and
        // reads bkId from a ProductCatalogStateful.
        when (caseId) {
            0 -> {
                val p = obj as ProductDomain
                // Returns the result of changeProductActionLoading(false), not Unit, so the caller
                // receives a product value back.
                return p.changeProductActionLoading(false)
            }
            1 -> {
                return Unit
            }
            2 -> {
                return Unit
            }
            3 -> {
                S0.F_2.f(obj as I_2, 0)
                return Unit
            }
            4 -> {
                val p = obj as BooleanFilterValue
                return p.value
            }
            5 -> {
                val p = obj as UserInfoDomain
                // A null loyaltyInfoDomain is thrown to the caller as GenericError.UNKNOWN, so
                // this branch never returns null.
                return p.loyaltyInfoDomain ?: throw GenericError.UNKNOWN
            }
            6 -> {
                val src = obj as PayForOrderDto
                // A missing success flag counts as false; acvForm is passed through unchanged.
                return PayForOrderResult(src.acvForm, src.success ?: false)
            }
            7 -> {
                return F.c_2(
                    B7.g_2.f((obj as F.w_2).a()),
                )
            }
            8 -> {
                return Unit
            }
            9 -> {
                return Unit
            }
            10 -> {
                // Yields a Boolean that is true for every value of i except 2.
                return (obj as F0.z_2).i != 2
            }
            else -> {
                return (obj as ProductCatalogStateful).bkId
            }
        }
    }
}
