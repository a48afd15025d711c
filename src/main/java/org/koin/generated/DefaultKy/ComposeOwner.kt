package org.koin.generated.DefaultKy

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import sid.sdk.ui.models.root.ELKData

/** Where an ELK root is shown: the main ELK screen, or a native bottom sheet (NativeDialogLauncher). */
@Serializable
enum class ElkWidgetList {
    MAIN_SCREEN,
    NATIVE,
}

typealias RootType = ElkWidgetList
typealias ScreenType = ElkWidgetList

/** How a root reports to analytics (ElkEventRouterKt): as a screen (Result) or as a popup. */
enum class ComposeCase {
    Result,
    Popup,
}

/**
 * The root of an ELK widget tree (serial name "sid.sdk.ui.models.root.ELKRoot", element order as in
 * ELKRootSerializer): what it loads, its widgets and where it is shown. The four analytics fields are
 * the ones WidgetEventLogger fills through [ElkDataSource]. The partner property of the serial form
 * is not carried here.
 */
@Serializable
@SerialName("sid.sdk.ui.models.root.ELKRoot")
data class ComposeOwner(
    val versionPart: String? = null,
    override val load: String? = null,
    override val loadLite: String? = null,
    override val widgetName: String? = null,
    override val isLiteELK: Boolean = false,
    override val widgets: List<ELKData>? = emptyList(),
    val rootType: ElkWidgetList,
    override val type: String = "Root",
    var statusAnalytic: String? = null,
    var widgetTypeAnalytic: String? = null,
    var widgetNameAnalytic: String? = null,
    var avatarAnalytic: String? = null,
    /** The partner's colours of the loaded root (RootELKResponse.partnerProperty), if it sent any. */
    val property: PartnerProperty2? = null,
) : ELKData, ElkDataSource {

    fun partnerProperty(): PartnerProperty2? = property

    /** A native (bottom sheet) root reports as a popup, every other root as a screen. */
    val mode: ComposeCase
        get() = if (rootType == ElkWidgetList.NATIVE) ComposeCase.Popup else ComposeCase.Result

    override var elkDescription: String?
        get() = statusAnalytic
        set(value) { statusAnalytic = value }
    override var elkLabel: String?
        get() = widgetNameAnalytic
        set(value) { widgetNameAnalytic = value }
    override var elkTooltip: String?
        get() = widgetTypeAnalytic
        set(value) { widgetTypeAnalytic = value }
    override var elkAvatarStatus: String?
        get() = avatarAnalytic
        set(value) { avatarAnalytic = value }

    override fun isFill(): Boolean = !widgets.isNullOrEmpty()

    override fun replaceWidgets(widgets: List<ELKData>?): ELKData = copy(widgets = widgets)

    /** Keys a root in the caches (after its load): the container it was loaded into (versionPart, see createOwner), else its root type. */
    fun keySuffix(): String = versionPart ?: rootType.name
}

/** The model NativeDialogLauncher builds and NativeBottomSheetFragment reads back: a native root. */
typealias NativeDefaultModel = ComposeOwner
typealias DialogData = ComposeOwner
typealias NativeDialogParams = ComposeOwner
