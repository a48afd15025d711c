package sid.sdk.init

import org.koin.generated.DefaultKy.ll1llllllllIl1lll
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
    override fun invoke() {
        // Arguments are passed in declaration order. Both IDs may be null and are forwarded
        // without checks.
        ll1llllllllIl1lll.do__2().super_.do__2(
            eventType,
            widgetType,
            firstId,
            secondId,
            avatar,
        )
    }
}
