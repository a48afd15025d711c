/*
 * Wraps one mapping step that is picked by `kind` when the object is built. `invoke` casts its
 * single argument to the type that the chosen branch expects, so an argument of the wrong type
 * throws ClassCastException. Depending on `kind`, it clears a bookmark-loading flag, splits link
 * annotation ranges, times a Flowable, formats a range, wraps values in checkout or transactions
 * effects, or returns Unit; any kind not listed also returns Unit.
 */
package app.mobile.callbacks

import androidx.compose.ui.text.LinkAnnotation
import app.brisatec.TransactionsEffect
import checkout2.CheckoutEffect
import app.errors.ParsedError
import flow.FlowItemCallback
import inapp.CallbackAdapter
import io.reactivex.Flowable
import java.util.concurrent.TimeUnit
import product.model.ProductDetailDomain
import ru.galtano.mobile.model.commonRepositories.product.ProductCatalogStateful
import ru.galtano.mobile.model.commonRepositories.product.ProductDomain
import suggestion.Order

class ProductActionMapper(val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (kind) {
0 -> (p1 as ProductDomain).changeBookmarkLoading(false)
1 -> Unit
// A link with any styles also gets its plain style as a separate range
2 -> {
            val range = p1 as V0.b.c_2<*>
            val item = range.a
            val styles = if (item is LinkAnnotation) item.b() else null
            // The extra range is added only when at least one of the four style fields is
            // non-null.
            if (styles != null && (styles.a != null || styles.b != null || styles.c != null || styles.d != null)) {
                // If the link's styles have no `a`, a newly built V0.H_2() is used in its place.
                val style = (range.a as LinkAnnotation).b()?.a ?: V0.H_2()
                // The new range keeps the original bounds `b` and `c`, so both ranges cover the
                // same span.
                Bc.h.a(arrayOf<V0.b.c_2<*>>(range, V0.b.c_2(range.b, range.c, style)))
            } else {
                Bc.h.a(arrayOf<V0.b.c_2<*>>(range))
            }
        }
3 -> Unit
4 -> {
            val flowable = p1 as Flowable<*>
            val source = nd.k_2(flowable, CallbackAdapter(FlowItemCallback(2), 2))
            val unit = TimeUnit.MILLISECONDS
            val scheduler = Cd.a_2.a
            jd.b.b(unit, "unit is null")
            jd.b.b(scheduler, "scheduler is null")
            // maxOf keeps the 2000 value from going below zero.
            nd.t_2(nd.e_2(source, maxOf(0L, 2000L), scheduler))
        }
5 -> Unit
// Formats as a half-open interval, so b=3 and c=7 give "[3, 7)".
6 -> "[${(p1 as V0.o_2).b}, ${p1.c})"
7 -> CheckoutEffect.ShowOrder((p1 as Order))
8 -> ((p1 as ProductDetailDomain.SeriesItem).url)
9 -> (p1 as ProductCatalogStateful).changeBookmarkLoading(p1, false) as ProductCatalogStateful
10 -> Unit
11 -> u.n_2((p1 as Float))
12 -> TransactionsEffect.ShowCommonError((p1 as Throwable).let {  v -> v as ParsedError })
else -> Unit
}
}
