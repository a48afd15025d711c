package app.navigation2

import app.dispatch.ActionInvoker

/**
 * Loads product info for the product passed in the navigation arguments.
 */
internal suspend fun PreorderViewModel.updatePreorderProduct() {
    // The product id is read from the arguments only when the block runs. Every result (loading,
    // success, failure) goes to ActionInvoker kind 4.
    execute(
        block = {
            productInteractor.loadProductInfo(args.value.data.productId)
        },
        onResult = { ActionInvoker(this, 4)(it) },
    )
}
