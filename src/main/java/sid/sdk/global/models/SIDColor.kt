package sid.sdk.global.models

import kotlinx.serialization.Serializable

/**
 * This class contains ints for colors.
 *
 * @param light color for elk on light theme
 * @param dark color for elk on dark theme
 * */
@Serializable
data class SIDColor(
    val light: Int? = null,
    val dark: Int? = null,
) {
    /**
     * Null arguments keep the current value, so fields cannot be cleared; unchanged input returns
     * this.
     */
    fun copyNotNull(
        newLight: Int? = light,
        newDark: Int? = dark
    ): SIDColor = if (newLight == light && newDark == dark) this else this.copy(
        light = newLight ?: light,
        dark = newDark ?: dark
    )

    companion object
}
