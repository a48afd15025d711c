package app.ui.screens

import app.basket.BasketMapper
import app.search.SearchHistoryItem
import catalog.ProductItem
import api.ApiResponse
import ru.galtano.mobile.model.commonRepositories.product.ProductDomain
import ru.galtano.mobile.model.database.searchhistory.SearchHistoryDto
import ru.galtano.mobile.model.remoteDataModels.basket.BasketDto
import kotlin.jvm.functions.Function1

// One class backs several small mapping functions; variant selects which one this instance performs.
class CheckoutSummaryMapper(@JvmField val variant: Int) : Function1<Any?, Any?> {
    /**
     * Variants 0, 2, 5 and 7 return Unit, and any value above 7 maps search history. Each variant
     * casts input to its own type, so a mismatched input throws ClassCastException.
     */
    override fun invoke(input: Any?): Any? {
        return when (variant) {
            0 -> Unit
            1 -> {
                // Missing response data maps to null, not to an empty basket.
                val basket = (input as ApiResponse<*>).data as BasketDto?
                if (basket != null) BasketMapper.map(basket) else null
            }
            2 -> Unit
            // Returns the product with its bookmark loading flag set to true.
            4 -> (input as ProductDomain).changeBookmarkLoading(true)
            5 -> Unit
            6 -> ProductDomain.fromItem(input as ProductItem)
            7 -> Unit
            else -> {
                // Entries that toItem maps to null are dropped and the rest keep their order. An
                // empty list gives an empty list.
                val items = ArrayList<SearchHistoryItem>()
                for (dto in input as List<SearchHistoryDto>) {
                    val item = SearchHistoryMapper.toItem(dto)
                    if (item != null) {
                        items.add(item)
                    }
                }
                items
            }
        }
    }
}
