/*
 * Feature flag for the notification center that passes the host to FeatureFlag, with key
 * notification_center_Android and default true.
 */
package feature.flags

import app.flags.FeatureFlag
import app.remoteconfig.RemoteConfigHost

class NotificationCenterFlag(featureFlagsManager: RemoteConfigHost) : FeatureFlag(featureFlagsManager) {
    override val title = "BKA-2877: Сервисные пуши и Центр уведомлений"
    override val key = "notification_center_Android"
    override val defaultValue = true
}
