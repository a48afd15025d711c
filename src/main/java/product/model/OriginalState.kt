package product.model

import ru.galtano.mobile.model.commonRepositories.product.LocalProductState

/**
 * A product's state as the catalogue sends it, before the basket and waiting list are applied
 * (LocalProductState adds ADDED_TO_CART on top of these).
 */
enum class OriginalState {
    BUY,
    PREORDER,
    WILL_WAITING,
    IS_WAITING,
    UNAVAILABLE,
    WHERE_TO_BUY;

    fun toLocalProductState(): LocalProductState = LocalProductState.valueOf(name)

    companion object {
        /** The state strings of the product DTOs: the entry's name in lower case. */
        val statusMap: Map<String, OriginalState> = entries.associateBy { it.name.lowercase() }
        val byState: Map<String, OriginalState> = statusMap
    }
}
