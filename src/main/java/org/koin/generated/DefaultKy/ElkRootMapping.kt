package org.koin.generated.DefaultKy

import android.graphics.Color
import sid.sdk.global.models.SIDColor
import sid.sdk.global.models.SIDPreferences

/**
 * The root screen [elementId] of [widgetList] as loaded into [containerName], with the partner
 * colours of [response]. The SDK's mapping of the response sections onto widget models is not in the
 * tree (Sber ID SDK stand-in, see ElkDataBuilder), so the root carries no widgets yet.
 */
fun createOwner(response: RootELKResponse, elementId: String, containerName: String, widgetList: ElkWidgetList): ComposeOwner =
    ComposeOwner(versionPart = containerName, load = elementId, widgets = null, rootType = widgetList, property = response.partnerProperty)

/** Merges the partner colours a root screen response sends into the partner's current preferences. */
object PartnerThemeMapper {
    fun applyPartnerColors(themes: PartnerProperty, colors: PartnerProperty2): PartnerProperty =
        themes.update(
            partnerName = colors.partnerName,
            preferences = SIDPreferences(
                themeColor = color(colors.themeColorLight, colors.themeColorDark),
                primaryColor = color(colors.textLightPrimary, colors.textDarkPrimary),
                secondaryColor = color(colors.textLightSecondary, colors.textDarkSecondary),
                warningColor = color(colors.warningColorLight, colors.warningColorDark),
                widgetBackgroundColor = color(colors.widgetBackgroundColorLight, colors.widgetBackgroundColorDark),
            )
        )

    /** A colour the response does not send, or cannot be read, stays unset. */
    private fun color(light: String?, dark: String?): SIDColor =
        SIDColor(light?.let { runCatching { Color.parseColor(it) }.getOrNull() }, dark?.let { runCatching { Color.parseColor(it) }.getOrNull() })
}
