package app.favorites.state

import app.errors.ParsedError

/**
 * Every variant except OnFavoriteItemsUpdate refers to a single product by its productID.
 */
sealed class FavoriteUpdate {
    data class OnFavoriteItemsUpdate(val newProducts: Set<String>) : FavoriteUpdate()
    data class ProductBookmarkLoading(val productID: String) : FavoriteUpdate()
    data class ProductBookmarkStateChanged(val productID: String, val newState: Boolean) :
        FavoriteUpdate()

    data class ProductBookmarkError(val productID: String, val error: ParsedError) : FavoriteUpdate()
    data class UserNotAuthorized(val productID: String) : FavoriteUpdate()
}
