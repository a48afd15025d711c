package sid.sdk.ui.models.root

/**
 * One element of an ELK widget tree: its type, where its content loads from, its child widgets,
 * whether it has anything to show, and a copy with other child widgets.
 */
interface ELKData {
    val type: String
    val load: String?
    val loadLite: String?
    val widgetName: String?
    val isLiteELK: Boolean
    val widgets: List<ELKData>?

    fun isFill(): Boolean

    fun replaceWidgets(widgets: List<ELKData>?): ELKData
}
