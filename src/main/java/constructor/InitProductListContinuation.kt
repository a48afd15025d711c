/*
 * Asks the view model's page controller to handle PlatformCatalog(0) and returns the handler's
 * result.
 */
package constructor

import app.user.PlatformRoute

internal class InitProductListContinuation(
    private val viewModel: ConstructorViewModel,
) {
    public suspend operator fun invoke(): Any = viewModel.pageController.handle(PlatformRoute.PlatformCatalog(0))
}
