/*
 * Holds the fields of one widget event and, on invoke, passes them unchanged to the
 * WidgetEventLogger resolved from the global DependencyContainer.
 */
package sid.sdk.init

import org.koin.generated.DefaultKy.DependencyContainer
import org.koin.generated.DefaultKy.WidgetEventLogger
import sid.sdk.elk.utils.types.ELKAvatarStatusType
import sid.sdk.elk.utils.types.ELKEventType
import sid.sdk.elk.utils.types.ELKWidgetType

internal class SendElkEventAction(
    private val eventType: ELKEventType,
    private val widgetType: ELKWidgetType,
    private val firstId: String?,
    private val secondId: String?,
    private val avatar: ELKAvatarStatusType,
) : () -> Unit {
    /**
     * The logger is resolved on each call rather than at construction, so it must be registered
     * before invoke runs, not before the action is created.
     */
    override fun invoke() {
        DependencyContainer.container.resolveFrom(WidgetEventLogger::class).logWidgetEvent(
            eventType,
            widgetType,
            firstId,
            secondId,
            avatar,
        )
    }
}
