/*
 * Runs one searchByIdsPaged call on the view model's repository, passing the stored ids,
 * exclusions, limit and price flag. Errors other than cancellation are logged and yield an empty
 * list.
 */
package constructor

import logging.Logger2
import kotlin.coroutines.cancellation.CancellationException

public class GetConstructorProductsTopContinuation(
    private val viewModel: ConstructorViewModel,
    private val productIds: List<String>,
    private val excludedBrandBkIds: List<String>,
    private val limit: Int,
    private val withPrices: Boolean,
) {
    public suspend operator fun invoke(): List<BasketProduct> = try {
        viewModel.constructorRepository.searchByIdsPaged(
            productIds = productIds,
            excludedBrandBkIds = excludedBrandBkIds,
            limit = limit,
            withPrices = withPrices
        )
    } catch (e: CancellationException) {
        // Placed ahead of the Exception catch so cancellation is rethrown rather than logged and
        // swallowed.
        throw e
    } catch (e: Exception) {
        Logger2.broadcaster.e(e)
        // Callers get the same empty list on failure as on an empty result.
        emptyList()
    }
}
