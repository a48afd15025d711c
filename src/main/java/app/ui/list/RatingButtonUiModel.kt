package app.ui.list

import ru.galtano.mobile.model.commonRepositories.product.CustomerAttraction

/**
 * isClicked switches the button to its attraction's color.
 */
data class RatingButtonUiModel(
    val isClicked: Boolean,
    val attraction: CustomerAttraction
)
