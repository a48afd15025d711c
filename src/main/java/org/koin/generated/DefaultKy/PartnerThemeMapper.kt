/*
 * Builds an updated copy of a PartnerProperty from a partner's settings object. Each colour string
 * is parsed into a colour int, or into null if parsing fails. The error type is then chosen from a
 * string match with fallbacks. These values and two padding fields go into copies of the
 * receiver's preferences, and a copy of the receiver carrying the new preferences is returned.
 */
package org.koin.generated.DefaultKy

import android.graphics.Color
import sid.sdk.global.models.SIDErrorTypes

/**
 * Применяет к [PartnerProperty] цвета, отступы, имя партнёра и тип ошибки
 * из настроек партнёра.
 */
fun PartnerProperty.applyPartnerColors(partnerProperty: PartnerProperty2): PartnerProperty {
    // Each parse is wrapped in runCatching, so a missing or malformed colour string becomes null
    // instead of throwing, and the other fields are still applied.
    val colorThemeLight = runCatching { Color.parseColor(partnerProperty.themeColorLight) }.getOrNull()
    val colorThemeDark = runCatching { Color.parseColor(partnerProperty.themeColorDark) }.getOrNull()
    val colorPrimaryTextLightTheme = runCatching { Color.parseColor(partnerProperty.textLightPrimary) }.getOrNull()
    val colorPrimaryTextDarkTheme = runCatching { Color.parseColor(partnerProperty.textDarkPrimary) }.getOrNull()
    val colorSecondaryTextLightTheme = runCatching { Color.parseColor(partnerProperty.textLightSecondary) }.getOrNull()
    val colorSecondaryTextDarkTheme = runCatching { Color.parseColor(partnerProperty.textDarkSecondary) }.getOrNull()
    val colorWidgetBackgroundLightTheme = runCatching { Color.parseColor(partnerProperty.widgetBackgroundColorLight) }.getOrNull()
    val colorWidgetBackgroundDarkTheme = runCatching { Color.parseColor(partnerProperty.widgetBackgroundColorDark) }.getOrNull()
    // Цвета предупреждения берутся из полей предупреждения партнёра
    val colorWarningLightTheme = runCatching { Color.parseColor(partnerProperty.warningColorLight) }.getOrNull()
    val colorWarningDarkTheme = runCatching { Color.parseColor(partnerProperty.warningColorDark) }.getOrNull()
    // Branches are checked in order, so an exact name match for TYPE_1 or TYPE_2 wins over the
    // isShowErrorOnMain flag.
    val errorType = when {
        partnerProperty.errorType == SIDErrorTypes.TYPE_1.named -> {
            SIDErrorTypes.TYPE_1
        }

        partnerProperty.errorType == SIDErrorTypes.TYPE_2.named -> {
            SIDErrorTypes.TYPE_2
        }

        // Reached only when the string matches neither name. For example, an unknown string with
        // the flag true still gives TYPE_1.
        partnerProperty.isShowErrorOnMain == true -> {
            SIDErrorTypes.TYPE_1
        }

        else -> {
            // The local preferences is declared further down, so this reads the receiver's current
            // error type, with NONE as the last fallback.
            preferences.elkErrorType ?: SIDErrorTypes.NONE
        }
    }

    val partnerProfileUrl = partnerProfileUrl
    // A null partner name keeps the receiver's existing name.
    val partnerName = partnerProperty.partnerName ?: partnerName
    // Texts, fonts and network are passed through from the receiver's preferences unchanged.
    val preferences = preferences.copyNotNull(
        newThemeColor = preferences.themeColor.copyNotNull(
            newLight = colorThemeLight,
            newDark = colorThemeDark
        ),
        newPrimaryColor = preferences.primaryColor.copyNotNull(
            newLight = colorPrimaryTextLightTheme,
            newDark = colorPrimaryTextDarkTheme
        ),
        newSecondaryColor = preferences.secondaryColor.copyNotNull(
            newLight = colorSecondaryTextLightTheme,
            newDark = colorSecondaryTextDarkTheme
        ),
        newWidgetBackgroundColor = preferences.widgetBackgroundColor.copyNotNull(
            newLight = colorWidgetBackgroundLightTheme,
            newDark = colorWidgetBackgroundDarkTheme
        ),
        newWarningColor = preferences.warningColor.copyNotNull(
            newLight = colorWarningLightTheme,
            newDark = colorWarningDarkTheme
        ),
        newDimensions = preferences.dimensions.copyNotNull(
            newElkHorizontalPadding = partnerProperty.elkHorizontalPadding,
            newElkSpaceUserInfoMini = partnerProperty.elkSpaceUserInfoMini
        ),
        newElkErrorType = errorType,
        newTexts = preferences.texts, newFonts = preferences.fonts, newNetwork = preferences.network
    )

    // Returns a new object through copy. The profile URL keeps the receiver's value.
    return copy(
        partnerProfileUrl = partnerProfileUrl,
        partnerName = partnerName,
        preferences = preferences
    )
}
