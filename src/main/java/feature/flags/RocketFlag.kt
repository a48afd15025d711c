/*
 * Feature flag named RocketFlag that passes the host to FeatureFlag, with key rocket_android and
 * default true.
 */
package feature.flags

import app.flags.FeatureFlag
import app.remoteconfig.RemoteConfigHost

class RocketFlag(featureFlagsManager: RemoteConfigHost) : FeatureFlag(featureFlagsManager) {
    override val title = "BKA-3392: Ракета"
    override val key = "rocket_android"
    override val defaultValue = true
}
