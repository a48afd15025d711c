/*
 * Feature flag for platform auth that passes RemoteConfigHost to FeatureFlag, with key
 * platform_auth_ANDROID and default true.
 */
package feature.flags

import app.flags.FeatureFlag
import app.remoteconfig.RemoteConfigHost

class PlatformAuthFlag(featureFlagsManager: RemoteConfigHost) : FeatureFlag(featureFlagsManager) {
    override val title = "BKA-3068: Новый процесс авторизации"
    override val key = "platform_auth_ANDROID"
    override val defaultValue = true
}
