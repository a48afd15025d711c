/*
 * Feature flag for events that passes RemoteConfigHost to FeatureFlag, with key events_Android and
 * default true.
 */
package feature.flags

import app.flags.FeatureFlag
import app.remoteconfig.RemoteConfigHost

class EventsFlag(featureFlagsManager: RemoteConfigHost) : FeatureFlag(featureFlagsManager) {
    override val title = "BKA-3247: Мероприятия"
    override val key = "events_Android"
    override val defaultValue = true
}
