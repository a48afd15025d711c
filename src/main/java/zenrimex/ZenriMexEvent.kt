package zenrimex

import ru.galtano.mobile.ui.featureScreens.zenrimex.models.ZenriMexArgs
import toggle.ToggleState

/**
 * Inputs delivered to the thanks-for-order screen, one subclass per kind of event.
 */
sealed class ZenriMexEvent {
    class ArgsReceived(val data: ZenriMexArgs) : ZenriMexEvent()

    /** Информация о заказе подгружена */
    class OrderLoaded(val orderData: ZenriMexData) : ZenriMexEvent()

    /** Пришёл event от тогла отображения/скрытия пуш уведомлений */
    class PushToggled(val toggleState: ToggleState.WithToggle) : ZenriMexEvent()
}
