package app.productcard

import app.ui.di.execute
import app.ui.list.RatingButtonUiModel
import kotlinx.coroutines.CoroutineScope
import ru.galtano.mobile.model.remoteDataModels.product.attraction.CustomerAttractionType

class SocialLikeClickCoroutine(
    val viewModel: ProductCardViewModel,
    val clickedButton: RatingButtonUiModel,
    val buttons: List<RatingButtonUiModel>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The request runs through execute. Its results go to SuggestionActionCallback kind 0,
        // which gets both the full button list and the tapped one.
        execute(viewModel, null, SocialLikeAttractionCallback(viewModel, clickedButton), SuggestionActionCallback(viewModel, buttons, clickedButton, 0))
    }

    class SocialLikeAttractionCallback(
        val viewModel: ProductCardViewModel,
        val clickedButton: RatingButtonUiModel
    ) : suspend () -> Unit {
        override suspend fun invoke() {
            // An already clicked button sends null with CANCEL. Otherwise the button's inner value
            // is sent with RATING.
            viewModel.attractionRepository.setCustomerAttraction(viewModel.productId.toString(), if (clickedButton.isClicked) null else clickedButton.inner, if (clickedButton.isClicked) CustomerAttractionType.CANCEL else CustomerAttractionType.RATING)
        }
    }
}
