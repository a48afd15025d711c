package org.koin.generated.DefaultKy

/**
 * The root screen [elementId] of [widgetList] as loaded into [containerName], with the partner
 * colours of [response]. The SDK's mapping of the response sections onto widget models is not in the
 * tree (Sber ID SDK stand-in, see ElkDataBuilder), so the root carries no widgets yet.
 */
fun createOwner(response: RootELKResponse, elementId: String, containerName: String, widgetList: ElkWidgetList): ComposeOwner =
    ComposeOwner(versionPart = containerName, load = elementId, widgets = null, rootType = widgetList, property = response.partnerProperty)

/** ElkContentLoader's call form of the SDK's [PartnerProperty.applyPartnerColors] (PartnerThemeMapper.kt). */
object PartnerThemeMapper {
    fun applyPartnerColors(themes: PartnerProperty, colors: PartnerProperty2): PartnerProperty =
        themes.applyPartnerColors(colors)
}
