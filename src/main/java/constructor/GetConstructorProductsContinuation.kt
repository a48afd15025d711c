/*
 * Runs one searchByIds call on the view model's repository with the arguments stored at
 * construction, logging any ordinary failure and returning an empty list instead.
 */
package constructor

import logging.Logger2
import kotlin.coroutines.cancellation.CancellationException

public class GetConstructorProductsContinuation(
    private val viewModel: ConstructorViewModel,
    private val productIds: List<String>,
    private val sortOrder: String,
    private val excludedBrandBkIds: List<String>,
    private val withPrices: Boolean,
) {
    public suspend operator fun invoke(): List<BasketProduct> = try {
        viewModel.constructorRepository.searchByIds(
            productIds = productIds,
            sortOrder = sortOrder,
            excludedBrandBkIds = excludedBrandBkIds,
            withPrices = withPrices
        )
    } catch (e: CancellationException) {
        // This catch must come before Exception, since CancellationException is an Exception.
        // Rethrowing lets coroutine cancellation propagate.
        throw e
    } catch (e: Exception) {
        Logger2.broadcaster.e(e)
        // A failure cannot be told apart from a search with no matches.
        emptyList()
    }
}
