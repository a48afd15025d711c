/*
 * Sends a like or rating choice for the product and updates the rating buttons around that
 * request. invoke passes the request to the view model's execute and handles each ResultState it
 * reports. Loading applies the new selection at once. Failure shows a snackbar and restores the
 * list from before the tap. Success changes nothing more. The nested callback makes the repository
 * call.
 */
package app.productcard

import app.core2.ResultState
import app.errors.ParsedError
import app.network.HttpErrorMapper
import app.product.actions.ProductCardEffect
import app.product.actions.ProductStateEvent
import app.ui.list.RatingButtonUiModel
import kotlinx.coroutines.CoroutineScope
import ru.galtano.mobile.model.remoteDataModels.product.attraction.CustomerAttractionType

class SocialLikeClickCoroutine(
    val viewModel: ProductCardViewModel,
    val clickedButton: RatingButtonUiModel,
    val buttons: List<RatingButtonUiModel>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The request runs through execute. Its results get both the full button list and the
        // tapped one.
        viewModel.execute(block = { SocialLikeAttractionCallback(viewModel, clickedButton).invoke() }, onResult = { result ->
                val captured = viewModel
                val clickedButtons = buttons
                val nextFlag = result
                val handledLoading = nextFlag is ResultState.Loading

                if (handledLoading) {
                    // At most one button stays selected: the tapped one flips its clicked flag and
                    // all others are cleared. With A clicked and B tapped, A becomes unclicked and
                    // B clicked.
                    val updatedButtons = clickedButtons.map { button ->
                        if (button == clickedButton) {
                            RatingButtonUiModel.withClicked(clickedButton, !clickedButton.isClicked)
                        } else {
                            RatingButtonUiModel.withClicked(button, false)
                        }
                    }
                    captured.stateHolder.handleEvent(ProductStateEvent.SocialRatingUpdated(updatedButtons))
                } else if (nextFlag !is ResultState.Failure && nextFlag !is ResultState.Success) {
                    throw NoWhenBranchMatchedException()
                }

                if (!handledLoading) {
                    if (nextFlag is ResultState.Failure) {
                        val error = nextFlag.throwable as ParsedError
                        captured.postSingleEvents(ProductCardEffect.ShowErrorSnackbar(HttpErrorMapper.map(error)))
                        // buttons is the list from before the tap, so dispatching it undoes the
                        // early change.
                        captured.stateHolder.handleEvent(ProductStateEvent.SocialRatingUpdated(clickedButtons))
                    } else if (nextFlag !is ResultState.Success) {
                        throw NoWhenBranchMatchedException()
                    }
                }
        })
    }

    class SocialLikeAttractionCallback(
        val viewModel: ProductCardViewModel,
        val clickedButton: RatingButtonUiModel
    ) : suspend () -> Unit {
        override suspend fun invoke() {
            // isClicked holds the state from before the tap. An already clicked button sends
            // CANCEL with a null attraction; otherwise the call sends RATING with the button's
            // attraction.
            viewModel.productRepository.setCustomerAttraction(viewModel.productId.toString(), if (clickedButton.isClicked) null else clickedButton.attraction, if (clickedButton.isClicked) CustomerAttractionType.CANCEL else CustomerAttractionType.RATING)
        }
    }
}
