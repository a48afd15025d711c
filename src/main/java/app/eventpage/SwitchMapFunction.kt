/*
 * Bundles small one-argument conversions into one untyped function, picked by kind. Kinds 0, 1, 2
 * and 11 return Unit, and kind 4 returns null. The other kinds cast the argument and extract
 * response list data, a basket domain model, an item id, a field name, an offset or search history
 * items. Kinds 8 and 9 log a throwable and wrap it in a common-error basket action.
 */
package app.eventpage

import app.basket.toBasketDomain
import app.basket2.ProductCardBasketState
import app.basket2.getItemId
import app.basket4.BasketAction
import app.errors.ParsedError
import androidx.compose.ui.geometry.Offset
import api.ApiResponse
import logging.Logger as Logger2
import app.reflect2.FieldAnnotation
import app.search.toSearchHistoryItem
import ru.galtano.mobile.model.remoteDataModels.product.ProductDto
import ru.galtano.mobile.model.database.searchhistory.SearchHistoryDto
import ru.galtano.mobile.model.remoteDataModels.basket.BasketDto

class SwitchMapFunction(@JvmField val kind: Int) : Function1<Any?, Any?>{
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        // Kinds above 11 or below 0 fall to the last branch. It maps search history entries and
        // drops any that convert to null, so an empty input gives an empty list.
        return when (kind) {
            11 -> Unit
            // The data field must be non-null, because casting null to a list throws. The element
            // type is not checked here.
            10 -> (p1 as ApiResponse<*>).data as List<ProductDto>
            // Both error branches log first and then cast. A throwable that is not a ParsedError
            // makes the cast throw after it has been logged.
            9 -> {
                val e = p1 as Throwable
                Logger2.e(e)
                BasketAction.ShowCommonError(e as ParsedError)
            }
            8 -> {
                val e = p1 as Throwable
                Logger2.e(e)
                BasketAction.ShowCommonError(e as ParsedError)
            }
            7 -> (p1 as ProductCardBasketState<*>).getItemId()
            6 -> (p1 as FieldAnnotation).field.name
            // Unlike kind 10, a null data field yields null here instead of throwing.
            5 -> (p1 as ApiResponse<BasketDto>).data?.toBasketDomain()
            4 -> null
            // Restores a packed offset; false stands for an unspecified one
            3 -> if (p1 == false) {
                Offset.Unspecified
            } else {
                // Any value other than false must be a list with at least two elements. A missing
                // element throws an index error, and a null one fails the !! check.
                val list = p1 as List<Any?>
                val x = (list[0] as Float?)!!
                val y = (list[1] as Float?)!!
                // Offset packs x into the high 32 bits and y into the low 32, e.g. 1f and 2f give
                // 0x3F80000040000000.
                Offset(x, y)
            }
            2 -> Unit
            1 -> Unit
            0 -> Unit
            else -> (p1 as List<SearchHistoryDto>).mapNotNull { it.toSearchHistoryItem() }
        }
    }
}
