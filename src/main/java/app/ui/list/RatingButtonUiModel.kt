/*
 * Holds one rating button's state: whether it is currently selected and which customer attraction
 * it stands for.
 */
package app.ui.list

import ru.galtano.mobile.model.commonRepositories.product.CustomerAttraction

data class RatingButtonUiModel(
    val isClicked: Boolean,
    val attraction: CustomerAttraction
) {
    /** The same button with isClicked replaced. */
    fun withClicked(isClicked: Boolean) = copy(isClicked = isClicked)

    companion object {
        // Static form that simply delegates to the instance method.
        fun withClicked(button: RatingButtonUiModel, isClicked: Boolean) = button.withClicked(isClicked)
    }
}
