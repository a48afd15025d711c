/*
 * Feature flag for the game that passes the host to FeatureFlag, with key game_ANDROID and default
 * true.
 */
package feature.flags

import app.flags.FeatureFlag
import app.remoteconfig.RemoteConfigHost

class GameFlag(featureFlagsManager: RemoteConfigHost) : FeatureFlag(featureFlagsManager) {
    override val title = "BKA-3459: Игра"
    override val key = "game_ANDROID"
    override val defaultValue = true
}
