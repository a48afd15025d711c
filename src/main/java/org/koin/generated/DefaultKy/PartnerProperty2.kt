/*
 * Describes partner theming: light and dark colour strings, error display settings and two integer
 * spacing values, all optional. Gson reads the keys from the field annotations, while
 * kotlinx.serialization uses the property names. Because these are identical, both libraries map
 * the same JSON keys.
 */
package org.koin.generated.DefaultKy

import com.google.gson.annotations.SerializedName as SerializedKey
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so a key missing from the JSON leaves that property null
 * instead of failing the decode.
 */
@Serializable
data class PartnerProperty2(
    @field:SerializedKey("partnerName")
    val partnerName: String? = null,
    @field:SerializedKey("themeColorLight")
    val themeColorLight: String? = null,
    @field:SerializedKey("themeColorDark")
    val themeColorDark: String? = null,
    @field:SerializedKey("textLightPrimary")
    val textLightPrimary: String? = null,
    @field:SerializedKey("textDarkPrimary")
    val textDarkPrimary: String? = null,
    @field:SerializedKey("textLightSecondary")
    val textLightSecondary: String? = null,
    @field:SerializedKey("textDarkSecondary")
    val textDarkSecondary: String? = null,
    @field:SerializedKey("widgetBackgroundColorLight")
    val widgetBackgroundColorLight: String? = null,
    @field:SerializedKey("widgetBackgroundColorDark")
    val widgetBackgroundColorDark: String? = null,
    @field:SerializedKey("warningColorLight")
    val warningColorLight: String? = null,
    @field:SerializedKey("warningColorDark")
    val warningColorDark: String? = null,
    @field:SerializedKey("isShowErrorOnMain")
    val isShowErrorOnMain: Boolean? = null,
    @field:SerializedKey("errorType")
    val errorType: String? = null,
    @field:SerializedKey("elkHorizontalPadding")
    val elkHorizontalPadding: Int? = null,
    @field:SerializedKey("elkSpaceUserInfoMini")
    val elkSpaceUserInfoMini: Int? = null,
) {
    companion object
}
