/*
 * Feature flag for notification center filters that hands RemoteConfigHost to FeatureFlag, with
 * key notification_center_filters_Android and default true.
 */
package feature.flags

import app.flags.FeatureFlag
import app.remoteconfig.RemoteConfigHost

class NotificationCenterFiltersFlag(featureFlagsManager: RemoteConfigHost) : FeatureFlag(featureFlagsManager){
    override val title = "BKA-3254: ЦУ - сделать фильтрацию уведомлений"
    override val key = "notification_center_filters_Android"
    override val defaultValue = true
}
