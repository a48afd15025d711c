package app.navigation2

import app.dispatch.ResultCallbackDispatcher

/**
 * Loads product info for the product passed in the navigation arguments.
 */
internal suspend fun PreorderViewModel.updatePreorderProduct() {
    // The product id is read from the arguments only when the handler runs. A success result goes
    // to dispatcher kind 4.
    execute(
        handler = {
            productInteractor.loadProductInfo(args.value.preorderProduct.id)
        },
        onSuccess = ResultCallbackDispatcher(this, 4),
    )
}
