/*
 * Packs two one-argument callbacks that each need four captured values; the kind chosen at
 * construction decides how first through fourth are cast and how the argument is used. Kind 0
 * turns a checkout summary into a flow mapped from the cart's items, and any other kind adds
 * review list content to a paged list scope.
 */
package app.dispatch

import app.actions2.PagedListScope
import app.checkout.CheckoutSummary
import app.review2.ReviewListItemContent
import app.reviewlist.ReviewListState
import composables.ComposableBlock
import flows.MappedFlow
import reviewcallbacks.ReviewItemCallback
import kotlin.Unit
import kotlin.jvm.functions.Function1
import ru.galtano.mobile.ui.featureScreens.preoder.model.PreorderProduct

/**
 * Single-argument function with four captured values; [kind] selects the behaviour.
 */
class CapturedLambda(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val kind: Int,
) : Function1<Any?, Any?> {
    /**
     * Kind 0 is the only special value. Every other kind takes the review branch, so the casts
     * there decide whether the captured values fit.
     */
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(p: Any?): Any? = when (kind) {
        0 -> {
            val viewModel = first as PreorderCheckoutViewModel
            val products = second as List<*>
            val id = third as String
            val product = fourth as PreorderProduct
            val summary = p as CheckoutSummary
            // Each call builds a new MappedFlow over the cart's item flow, mapped through a
            // UseCaseAdapter of kind 0 wrapping the use case. The summary passed in is fixed into
            // that use case.
            val items = viewModel.cartSource.itemsFlow()
            val useCase = BookmarkProductUseCase(viewModel, summary, products, id, product)
            val adapter = UseCaseAdapter(useCase, 0)
            MappedFlow(items, adapter)
        }
        else -> {
            val state = first as ReviewListState
            val onReviewClick = second as Function1<Any?, Any?>
            val onAnswerClick = third as Function1<Any?, Any?>
            val reviewCallback = fourth as ReviewItemCallback
            val scope = p as PagedListScope
            // Content is added only when the state has a total count; otherwise the scope gets no
            // item and Unit is returned.
            if (state.totalCount != null) {
                val content = ReviewListItemContent(state, onReviewClick, onAnswerClick, reviewCallback)
                scope.item(content = ComposableBlock(-477741049, content, true))
            }
            Unit
        }
    }
}
