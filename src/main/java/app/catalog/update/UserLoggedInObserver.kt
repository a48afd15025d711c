/*
 * Collects the view model's isUserLoggedIn flow into a UserLoggedInCollector. observe suspends for
 * as long as that collection runs.
 */
package app.catalog.update

import app.basket.BasketViewModel

class UserLoggedInObserver(
    private val viewModel: BasketViewModel
) {
    suspend fun observe() {
        viewModel.productsState.isUserLoggedIn
            .collect(
                UserLoggedInCollector(
                    viewModel = viewModel,
                )
            )
    }
}
