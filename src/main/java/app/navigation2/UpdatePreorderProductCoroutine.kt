package app.navigation2

import app.core2.ResultState
import app.errors.ParsedError
import app.preorder.PreorderProductItemState
import app.preorder2.BookmarkState
import logging.Logger
import ru.galtano.mobile.model.commonRepositories.product.ProductDetailStateful

/**
 * Loads product info for the product passed in the navigation arguments.
 */
internal suspend fun PreorderViewModel.updatePreorderProduct() {
    // The product id is read from the arguments only when the block runs. Loading only emits the
    // full-screen loader.
    execute(
        block = {
            productInteractor.loadProductInfo(args.value.data.productId)
        },
        onResult = { result ->
            if (result is ResultState.Loading) events.onEvent(BookmarkState.ShowFullScreenLoading.instance)
            if (result is ResultState.Success) {
                val product = result.value as ProductDetailStateful
                val item = PreorderProductItemState(product, 1, false, product.normalPrice, product.discountPrice, null)
                events.onEvent(BookmarkState.BookmarkInfoUpdate(item, userInteractor.isAuthorized()))
            }
            if (result is ResultState.Failure) {
                // The failure must carry a ParsedError; any other throwable makes this cast throw.
                val error = result.throwable as ParsedError
                Logger.error(error)
                events.onEvent(BookmarkState.BookmarkLoaded(error))
            }
        },
    )
}
