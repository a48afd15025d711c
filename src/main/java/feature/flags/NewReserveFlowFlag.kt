/*
 * Feature flag for the new reserve flow that passes RemoteConfigHost to FeatureFlag, with key
 * new_reserve_flow_Android and default true.
 */
package feature.flags

import app.flags.FeatureFlag
import app.remoteconfig.RemoteConfigHost

class NewReserveFlowFlag(featureFlagsManager: RemoteConfigHost) : FeatureFlag(featureFlagsManager) {
    override val title = "BKA-3143: Новое флоу повторного бронирования"
    override val key = "new_reserve_flow_Android"
    override val defaultValue = true
}
