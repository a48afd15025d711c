package app.addresssearch

import androidx.compose.ui.text.input.TextFieldValue
import ru.galtano.mobile.domain.address_search.model.AddressDomain

/**
 * @property query поле ввода
 * @property isLoading Показывается ли лоадер индикацию
 * @property suggestions список подходящих адресов, найденных по query
 */

data class SelectAddressState2(
    val query: TextFieldValue,
    val isLoading: Boolean,
    val suggestions: List<AddressDomain>,
) {
    companion object {
        /**
         * Starting value: an empty input field, the loader hidden and no suggestions.
         */
        val Initial = SelectAddressState2(TextFieldValue(), false, listOf())
    }
}
