/*
 * Feature flag named SberIdFlag that hands the host to FeatureFlag, with key sber_id_Android and
 * default true.
 */
package feature.flags

import app.flags.FeatureFlag
import app.remoteconfig.RemoteConfigHost

class SberIdFlag(featureFlagsManager: RemoteConfigHost) : FeatureFlag(featureFlagsManager) {
    override val title = "BKA-3385: Сбер-id"
    override val key = "sber_id_Android"
    override val defaultValue = true
}
