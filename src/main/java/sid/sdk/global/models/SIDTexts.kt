/*
 * Holds the SDK's error-state texts, serialized with SIDTextsSerializer, and builds versions in
 * which only the non-null texts a caller passes replace the current ones.
 */
package sid.sdk.global.models

import kotlinx.serialization.Serializable
import org.koin.generated.DefaultKy.SIDTextsSerializer

/** Texts of the SDK's error state: title, description and button. */
@Serializable(with = SIDTextsSerializer::class)
data class SIDTexts(
    val titleError: String? = null,
    val descriptionError: String? = null,
    val buttonError: String? = null,
) {
    /**
     * Returns this same instance when all three arguments equal the current texts. Otherwise it
     * returns a copy in which each null argument keeps the current text. So
     * copyNotNull(newTitleError = null) when the title is "A" gives a new, equal copy with title
     * "A", not this.
     */
    fun copyNotNull(
        newTitleError: String? = titleError,
        newDescriptionError: String? = descriptionError,
        newButtonError: String? = buttonError
    ): SIDTexts = if (
        newTitleError == titleError && newDescriptionError == descriptionError && newButtonError == buttonError
    ) this else this.copy(
        titleError = newTitleError ?: titleError,
        descriptionError = newDescriptionError ?: descriptionError,
        buttonError = newButtonError ?: buttonError
    )
}
