package app.productcard

import app.basket.toBasketDomain
import app.catalog.ListEntry
import api.ApiResponse
import ru.galtano.mobile.model.commonRepositories.product.ProductCatalogStateful
import ru.galtano.mobile.model.remoteDataModels.basket.BasketDto

/**
 * One function object whose input and result types depend on kind. Each branch casts its input, so
 * passing the wrong type for a kind throws ClassCastException.
 */
class ProductDataMapper(
    val kind: Int,
) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(it: Any?): Any? {
        return when (kind) {
            0 -> {
                val easing = u.B_2.a
                val enter = app.state3.X_2.b(u.l_2.d(150, 0, easing, 2), 2)
                val exit = app.state3.X_2.c(u.l_2.d(150, 0, easing, 2), 2)
                app.state3.L_2(enter, exit)
            }

            1 -> Unit

            2 -> {
                (it as S0.I_2).f(S0.B_2.z, Unit)
                Unit
            }

            3 -> Unit

            4 -> Unit

            5 -> {
                // Restores a text field value from its saved [text, selection] list
                val list = it as List<Any>
                val textValue: Any? = list[0]
                // A null or false first entry reaches the !! below and throws, so a saved list
                // must hold both slots with real values.
                val text = (
                    if (textValue == false || textValue == null) {
                        null
                    } else {
                        androidx.compose.ui.text.SaversKt.a_6.b.invoke(textValue) as androidx.compose.ui.text.AnnotatedString
                    }
                )!!
                val selectionValue: Any? = list[1]
                // The same rule applies to the selection: null or false throws rather than falling
                // back to an empty selection.
                val selection = (
                    if (selectionValue == false || selectionValue == null) {
                        null
                    } else {
                        androidx.compose.ui.text.SaversKt.p.b.invoke(selectionValue) as V0.O_2
                    }
                )!!
                androidx.compose.ui.text.input.TextFieldValue(text, selection.a, null)
            }

            6 -> {
                // A response with no data maps to null, not to an empty basket.
                val basket = (it as ApiResponse<*>).data as BasketDto?
                if (basket != null) basket.toBasketDomain() else null
            }

            7 -> (it as ListEntry).content

            8 -> Unit

            10 -> {
                val stateful = it as ProductCatalogStateful
                stateful.changeProductActionLoading(true)
            }

            11 -> Unit

            12 -> Unit

            else -> u.n_2((it as Int).toFloat())
        }
    }
}
