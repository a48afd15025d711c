/*
 * Unlike the other flags here, this FeatureFlag has a String defaultValue, a promo code, rather
 * than a Boolean, under key game_promocode_ANDROID.
 */
package feature.flags

import app.flags.FeatureFlag
import app.remoteconfig.RemoteConfigHost

class GamePromocodeFlag(featureFlagsManager: RemoteConfigHost) : FeatureFlag(featureFlagsManager) {
    override val title = "BKA-3459: Игра. Промокод"
    override val key = "game_promocode_ANDROID"
    override val defaultValue = "ЯВИГРЕ_ЭРИК"
}
