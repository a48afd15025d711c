/*
 * Feature flag for the new-year design, defaulting to true; unlike most keys here, new_year_design
 * carries no platform suffix.
 */
package feature.flags

import app.flags.FeatureFlag
import app.remoteconfig.RemoteConfigHost

class NewYearDesignFlag(featureFlagsManager: RemoteConfigHost) : FeatureFlag(featureFlagsManager) {
    override val title = "BKA-3429: Новогоднее оформление"
    override val key = "new_year_design"
    override val defaultValue = true
}
