/*
 * Holds two callbacks in one class, chosen by kind, with the three constructor values cast to suit
 * each branch. Kind 0 handles the rating request result for the product card in the same way as
 * the coroutine's result handler, but it goes through stateFlow and postEffects. Any other kind
 * handles a tapped search suggestion: it records an analytics event and then passes the suggestion
 * on to the given callback.
 */
package app.productcard

import app.analytics.trackSuggestionSelected
import app.core2.ResultState
import app.errors.ParsedError
import app.network.HttpErrorMapper
import app.product.actions.ProductCardEffect
import app.product.actions.ProductStateEvent
import app.search.ProductSuggestion
import search.ui.SearchSuggestionsState
import app.ui.list.RatingButtonUiModel
import ru.galtano.mobile.ui.base.BaseFragment
import ru.galtano.mobile.ui.featureScreens.searchsuggestions.SearchSuggestionsFragment

class SuggestionActionCallback(
    val viewModel: Any,
    val buttons: Any,
    val selected: Any,
    val kind: Int,
) : Function1<Any?, Unit> {
    override fun invoke(arg: Any?) {
        when (kind) {
            0 -> {
                val captured = viewModel as ProductCardViewModel
                val clickedButtons = buttons as List<RatingButtonUiModel>
                val clickedButton = selected as RatingButtonUiModel
                val nextFlag = arg as ResultState<*>
                val handledLoading = nextFlag is ResultState.Loading

                if (handledLoading) {
                    // Applied on Loading, before the request result is known: the tapped button
                    // toggles and every other button is cleared.
                    val updatedButtons = clickedButtons.map { button ->
                        if (button == clickedButton) {
                            RatingButtonUiModel.withClicked(clickedButton, !clickedButton.isClicked)
                        } else {
                            RatingButtonUiModel.withClicked(button, false)
                        }
                    }
                    captured.stateFlow.dispatch(ProductStateEvent.SocialRatingUpdated(updatedButtons))
                } else if (nextFlag !is ResultState.Failure && nextFlag !is ResultState.Success) {
                    throw NoWhenBranchMatchedException()
                }

                if (!handledLoading) {
                    if (nextFlag is ResultState.Failure) {
                        val error = nextFlag.throwable as ParsedError
                        captured.postEffects(ProductCardEffect.ShowErrorSnackbar(HttpErrorMapper.map(error)))
                        // On failure, the list from before the tap is dispatched again after the
                        // error snackbar is posted.
                        captured.stateFlow.dispatch(ProductStateEvent.SocialRatingUpdated(clickedButtons))
                    } else if (nextFlag !is ResultState.Success) {
                        throw NoWhenBranchMatchedException()
                    }
                }
            }
            else -> {
                val captured: BaseFragment = viewModel as SearchSuggestionsFragment
                val searchSuggestionsState = buttons as SearchSuggestionsState
                val callback = selected as Function1<ProductSuggestion, Unit>
                val productSuggestion = arg as ProductSuggestion

                // Tracking sends two fixed labels, the suggestion title and the current query
                // text, and it runs before the callback.
                captured.analyticsTracker().trackSuggestionSelected(
                    "подсказки",
                    "Книги и товары",
                    productSuggestion.title,
                    searchSuggestionsState.query.request.text,
                    )

                callback.invoke(productSuggestion)
            }
        }
    }
}
