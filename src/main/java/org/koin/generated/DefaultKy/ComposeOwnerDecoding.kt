package org.koin.generated.DefaultKy

import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.internal.GeneratedSerializer
import sid.sdk.ui.models.root.ELKData

/*
 * ComposeOwner's cached child serializers and decoding constructor in the element order of its serial form
 * "sid.sdk.ui.models.root.ELKRoot" as the hand-written ELKRootSerializer reads it (0 partnerProperty, 1 versionPart,
 * 2 load, 3 loadLite, 4 widgetName, 5 isLiteELK, 6 widgets, 7 rootType, 8 type, 9..12 the analytics fields). The
 * bit mask of the elements read comes first (bit n = element n); an element that was not read keeps the class's
 * default, and a missing rootType (the one required element) throws MissingFieldException.
 */

/**
 * The child serializers ELKRootSerializer takes from the cache: widgets (6) and rootType (7) are ComposeOwner's own
 * (those of its plugin serializer); the other slots are built by ELKRootSerializer itself and stay empty.
 */
internal val ComposeOwner.Companion.cachedSerializers: Array<KSerializer<*>?>
    get() {
        val own = (serializer() as GeneratedSerializer<*>).childSerializers()
        // The plugin's element order is the constructor's: widgets is its 5th element, rootType its 6th.
        return arrayOf(null, null, null, null, null, null, own[5], own[6], null, null, null, null, null)
    }

/** ComposeOwner's decoding constructor. */
@Suppress("UNCHECKED_CAST")
internal fun ComposeOwner(
    seen: Int, partnerProperty: PartnerProperty2?, versionPart: String?, load: String?, loadLite: String?,
    widgetName: String?, isLiteELK: Boolean, widgets: List<*>?, rootType: ElkWidgetList?, type: String?,
    statusAnalytic: String?, widgetTypeAnalytic: String?, widgetNameAnalytic: String?, avatarAnalytic: String?,
): ComposeOwner {
    if (seen and 0x80 == 0) throw MissingFieldException("rootType", "sid.sdk.ui.models.root.ELKRoot")
    return ComposeOwner(
        versionPart = if (seen and 0x2 != 0) versionPart else null,
        load = if (seen and 0x4 != 0) load else null,
        loadLite = if (seen and 0x8 != 0) loadLite else null,
        widgetName = if (seen and 0x10 != 0) widgetName else null,
        isLiteELK = if (seen and 0x20 != 0) isLiteELK else false,
        widgets = if (seen and 0x40 != 0) widgets as List<ELKData>? else emptyList(),
        rootType = rootType as ElkWidgetList,
        type = if (seen and 0x100 != 0) type as String else "Root",
        statusAnalytic = if (seen and 0x200 != 0) statusAnalytic else null,
        widgetTypeAnalytic = if (seen and 0x400 != 0) widgetTypeAnalytic else null,
        widgetNameAnalytic = if (seen and 0x800 != 0) widgetNameAnalytic else null,
        avatarAnalytic = if (seen and 0x1000 != 0) avatarAnalytic else null,
        property = if (seen and 0x1 != 0) partnerProperty else null,
    )
}
