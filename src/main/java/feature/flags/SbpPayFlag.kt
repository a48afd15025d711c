/*
 * Feature flag for SBP payment that passes RemoteConfigHost to FeatureFlag, with key
 * sbp_pay_android and default true.
 */
package feature.flags

import app.flags.FeatureFlag
import app.remoteconfig.RemoteConfigHost

class SbpPayFlag(featureFlagsManager: RemoteConfigHost) : FeatureFlag(featureFlagsManager) {
    override val title = "BKA-3283: Оплата СБП"
    override val key = "sbp_pay_android"
    override val defaultValue = true
}
