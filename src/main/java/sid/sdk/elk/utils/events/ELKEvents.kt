package sid.sdk.elk.utils.events

/**
 * The ELK analytics events handed to EventStorage.trackEvent and sent through EventTracker's flow:
 * show, hide and error of the main ELK screen, a click, and open, show and load error of a widget.
 */
sealed class ELKEvents {
    object ShowELK : ELKEvents()
    object HideELK : ELKEvents()
    object ErrorELK : ELKEvents()
    data class ClickELK(val name: String) : ELKEvents()
    data class OpenWidgetELK(val widgetId: String, val widgetName: String) : ELKEvents()
    data class ShowWidgetELK(val widgetId: String) : ELKEvents()
    data class WidgetErrorELK(val elkType: String, val errorCode: Int?, val errorMessage: String?) : ELKEvents()
}
