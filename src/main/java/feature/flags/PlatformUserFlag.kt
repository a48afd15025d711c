/*
 * Feature flag for fetching platform user data that hands the host to FeatureFlag, with key
 * platform_user_android and default true.
 */
package feature.flags

import app.flags.FeatureFlag
import app.remoteconfig.RemoteConfigHost

class PlatformUserFlag(featureFlagsManager: RemoteConfigHost) : FeatureFlag(featureFlagsManager) {
    override val title = "BKA-3074: Получение данных пользователя"
    override val key = "platform_user_android"
    override val defaultValue = true
}
