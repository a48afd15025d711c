/*
 * Feature flag named EpsBuyFlag that passes the host to FeatureFlag, keyed eps_buy_android and
 * defaulting to true.
 */
package feature.flags

import app.flags.FeatureFlag
import app.remoteconfig.RemoteConfigHost

class EpsBuyFlag(featureFlagsManager: RemoteConfigHost) : FeatureFlag(featureFlagsManager) {
    override val title = "BKA-3095: Покупка ЭПС"
    override val key = "eps_buy_android"
    override val defaultValue = true
}
