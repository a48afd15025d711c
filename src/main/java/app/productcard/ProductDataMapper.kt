/*
 * A single untyped mapper whose `kind` picks an unrelated conversion. It covers an enter/exit
 * transition pair, restoring a saved text value, basket and favorites responses, a loading-state
 * change and delivery options. Several kinds ignore the input and return Unit. An unlisted kind
 * casts the input to Int and wraps it as a float. Each branch casts the input to the type it
 * expects, so a mismatched input throws ClassCastException.
 */
package app.productcard

import app.basket.BasketMapper
import app.catalog.ListEntry
import app.delivery.DeliveryOption
import domain.DeliveryType
import api.ApiResponse
import app.util.NumberUtils
import ru.galtano.mobile.model.commonRepositories.product.ProductCatalogStateful
import ru.galtano.mobile.model.remoteDataModels.basket.BasketDto
import ru.galtano.mobile.model.remoteDataModels.favorite.FavoriteProductDto
import ru.galtano.mobile.model.remoteDataModels.product.ProductDeliveryInfoDto

class ProductDataMapper(
    val kind: Int,
) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(it: Any?): Any? {
        return when (kind) {
            0 -> {
                // Enter and exit are built from identical arguments, so both halves share the same
                // timing values and easing.
                val easing = u.B_2.a
                val enter = app.state3.X_2.b(u.l_2.d(150, 0, easing, 2), 2)
                val exit = app.state3.X_2.c(u.l_2.d(150, 0, easing, 2), 2)
                app.state3.L_2(enter, exit)
            }

            // Kinds 1, 3, 4, 8, 11 and 12 ignore the input and return Unit.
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
                val text = (
                    if (textValue == false || textValue == null) {
                        null
                    } else {
                        V0.E_2.a_6.b.invoke(textValue) as V0.b
                    }
                )!!
                val selectionValue: Any? = list[1]
                val selection = (
                    if (selectionValue == false || selectionValue == null) {
                        null
                    } else {
                        V0.E_2.p.b.invoke(selectionValue) as V0.O_2
                    }
                )!!
                // Only the `a` member of the restored selection is passed on; the third argument
                // is always null.
                a1.E_2(text, selection.a, null)
            }

            6 -> {
                val basket = (it as ApiResponse<*>).data as BasketDto?
                if (basket != null) BasketMapper.map(basket) else null
            }

            7 -> (it as ListEntry).content

            8 -> Unit

            9 -> {
                val answer = it as ApiResponse<*>
                val favorites = answer.data as List<FavoriteProductDto>?
                val ids = favorites?.mapNotNull { dto -> dto.id } ?: emptyList()
                val pagination = answer.meta?.values?.get("pagination") as? Map<*, *>
                // The total is read from meta under pagination and then total; if any level is
                // missing it becomes 0, and a Double such as 12.0 is truncated to 12.
                val total = pagination?.get("total") as Double?
                Pair(ids, total?.toInt() ?: 0)
            }

            10 -> {
                val stateful = it as ProductCatalogStateful
                // The same object is both receiver and argument; the branch returns whatever the
                // call returns.
                stateful.changeProductActionLoading(stateful, true)
            }

            11 -> Unit

            12 -> Unit

            13 -> {
                val doc = it as ApiResponse<*>
                // An option is kept only when it has a delivery date and a known delivery type
                (doc.data as List<ProductDeliveryInfoDto>?)?.mapNotNull { dto ->
                    val title = dto.title ?: ""
                    val cost = NumberUtils.toInt(dto.cost)
                    val freeFrom = dto.freeFrom?.toInt()
                    val deliveryDate = dto.deliveryDate
                    if (deliveryDate != null) {
                        // For example, id "post" with a date yields a MAIL option, while any id
                        // outside the four listed yields null and is dropped.
                        val type = when (dto.id) {
                            "selfPoint" -> DeliveryType.STORE
                            "post" -> DeliveryType.MAIL
                            "point" -> DeliveryType.PICKUP
                            "courier" -> DeliveryType.COURIER
                            else -> null
                        }
                        if (type != null) DeliveryOption(title, cost, freeFrom, deliveryDate, type) else null
                    } else {
                        null
                    }
                }
            }

            else -> u.n_2((it as Int).toFloat())
        }
    }
}
