package app.favorites.state

import app.errors.ParsedError

/**
 * Every variant except OnFavoriteItemsUpdate refers to a single product by its productId.
 */
sealed class FavoriteUpdate {
    data class OnFavoriteItemsUpdate(val newProducts: Set<String>) : FavoriteUpdate()
    data class ProductBookmarkLoading(val productId: String) : FavoriteUpdate()
    data class ProductBookmarkStateChanged(val productId: String, val newState: Boolean) :
        FavoriteUpdate()

    data class ProductBookmarkError(val productId: String, val error: ParsedError) : FavoriteUpdate()
    data class UserNotAuthorized(val productId: String) : FavoriteUpdate()
}
