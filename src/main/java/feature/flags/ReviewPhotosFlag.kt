/*
 * Feature flag for photos on reviews that passes RemoteConfigHost to FeatureFlag, with key
 * review_photos_android and default true.
 */
package feature.flags

import app.flags.FeatureFlag
import app.remoteconfig.RemoteConfigHost

class ReviewPhotosFlag(featureFlagsManager: RemoteConfigHost) : FeatureFlag(featureFlagsManager) {
    override val title = "BKA-3244: добавление фото к отзыву"
    override val key = "review_photos_android"
    override val defaultValue = true
}
