/*
 * Builds product models whose state and bookmarkState combine the product's own state with what
 * the basket and bookmark managers report for its id. Each builder takes a base state from the
 * product or DTO, merges it through clashWithBasketState with stateManager's state for that id,
 * and asks bookmarkStateOf for the bookmark value. createCatalogState and withState accept a
 * forced product state, and fromDto accepts a forced bookmark state.
 */
package app.product4

import basket.interactor.ProductsStateManager
import favorites.SelectionState
import utils.orZero
import app.product.toDomain
import ru.galtano.mobile.model.commonRepositories.product.LocalBookmarkState
import ru.galtano.mobile.model.commonRepositories.product.LocalProductState
import ru.galtano.mobile.model.commonRepositories.product.ProductCatalogStateful
import ru.galtano.mobile.model.commonRepositories.product.ProductDetailStateful
import ru.galtano.mobile.model.commonRepositories.product.ProductDomain
import ru.galtano.mobile.model.remoteDataModels.product.ProductDto
import product.model.ProductCatalogDomain
import product.model.ProductDetailDomain

/**
 * Рассчитывает состояние товара с учётом корзины и закладок.
 */
open class ProductStateFactory(
    val stateManager: ProductsStateManager,
    val bookmarksManager: SelectionState,
) {
    fun createCatalogState(
        product: ProductCatalogDomain,
        forceProductState: LocalProductState? = null
    ): ProductCatalogStateful {
        // Catalog products use bkId as the key for both the basket lookup and the bookmark lookup.
        val bkId = product.bkId
        return ProductCatalogStateful(
            state = forceProductState
                ?: product.originalState.toLocalProductState().clashWithBasketState(stateManager.getProductState(bkId)),
            bookmarkState = bookmarkStateOf(bkId),
            entity = product,
        )
    }

    /**
     * There is no override here. Basket and bookmark states are both keyed by galtanoInfoId.
     */
    fun createDetailState(product: ProductDetailDomain): ProductDetailStateful =
        ProductDetailStateful(
            state = product.originalState.toLocalProductState()
                .clashWithBasketState(stateManager.getProductState(product.galtanoInfoId)),
            bookmarkState = bookmarkStateOf(product.galtanoInfoId),
            entity = product,
        )

    fun withState(
        product: ProductDomain,
        forceProductState: LocalProductState? = null
    ): ProductDomain {
        // Starts from originalProductState rather than the product's current state, and uses the
        // numeric id converted to a string as the key for both lookups.
        val id = product.id
        return product.copy(
            state = forceProductState
                ?: product.originalProductState
                    .clashWithBasketState(stateManager.getProductState(product.id.toString())),
            bookmarkState = bookmarkStateOf(id.toString())
        )
    }

    fun fromDto(
        productDto: ProductDto,
        forceBookmarkState: LocalBookmarkState? = null
    ): ProductDomain {
        // The basket key is the raw id string, while the bookmark key goes through toInt and back,
        // so an id of "007" is looked up as "007" in the basket but as "7" in bookmarks; a
        // non-numeric id makes toInt throw NumberFormatException.
        val productId = productDto.id?.toInt().orZero()
        return productDto.toDomain(
            productDto.generateProductState()
                .clashWithBasketState(stateManager.getProductState(productDto.id ?: "")),
            forceBookmarkState ?: bookmarkStateOf(productId.toString())
        )
    }

    /**
     * Maps the manager's boolean to the two LocalBookmarkState values; every builder here relies
     * on it unless fromDto is given a forced bookmark state.
     */
    fun bookmarkStateOf(productId: String): LocalBookmarkState {
        val inBookmarks = bookmarksManager.isInBookmarks(productId)

        return if (inBookmarks) LocalBookmarkState.IN_BOOKMARKS
        else LocalBookmarkState.NOT_IN_BOOKMARKS
    }
}
