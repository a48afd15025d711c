/*
 * Implements a one-argument function whose behaviour is chosen by caseId, using the captured value
 * and the wrapped function. Each case casts its argument and the captured value to the types that
 * case expects. A mismatched pairing therefore fails with a ClassCastException only when invoke
 * runs.
 */
package app.mobile.callbacks

import androidx.compose.foundation.lazy.LazyListScope
import compose.internal.ComposableLambdaImpl
import R.o0_2
import app.core2.ApiPagingHolder
import app.otp.CardState
import searchsuggestions.ListItemsLambda
import ru.galtano.mobile.model.commonRepositories.product.ProductDomain

class CapturingLambda(
    val caseId: Int,
    val captured: Any?,
    val function: Function1<Any?, Any?>,
) : Function1<Any?, Any?> {
    override operator fun invoke(obj: Any?): Any? {
        if (caseId == 0) {
            // Replaces the product whose id matches the captured one.
            val s = (captured as String)
            val list = obj as List<ProductDomain>
            return list.map {
                // Ids are compared as strings. Each matching element is passed through function
                // and the result is cast back to ProductDomain; other elements are kept unchanged.
                // An empty list gives an empty list.
                if (s == it.id.toString()) function.invoke(it) as ProductDomain else it
            }
        } else if (caseId == 1) {
            return CardState(obj, (captured as u.k_2), function)
        } else if (caseId == 2) {
            val p = (captured as o0_2)
            val s = (obj as R.x_2)
            p.n(s)
            function.invoke(s)
            return Unit
        } else {
            val p = (captured as ApiPagingHolder)
            val scope = (obj as LazyListScope)
            val content = ListItemsLambda(p, 3, function)
            E.F_2.d(scope, null, null, ComposableLambdaImpl(-1830322968, content, true), 3)
            return Unit
        }
    }
}
