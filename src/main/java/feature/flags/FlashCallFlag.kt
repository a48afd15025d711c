/*
 * Feature flag for flash call that hands the RemoteConfigHost to FeatureFlag, with key
 * flash_call_android and default true.
 */
package feature.flags

import app.flags.FeatureFlag
import app.remoteconfig.RemoteConfigHost

class FlashCallFlag(featureFlagsManager: RemoteConfigHost) : FeatureFlag(featureFlagsManager) {
    override val title = "BKA-3272: Перейти с смс на Flash Call"
    override val key = "flash_call_android"
    override val defaultValue = true
}
