/*
 * Feature flag for captcha in the new auth process, defaulting to true, whose title starts with
 * the same text as PlatformAuthFlag's title.
 */
package feature.flags

import app.flags.FeatureFlag
import app.remoteconfig.RemoteConfigHost

class YandexCaptchaFlag(featureFlagsManager: RemoteConfigHost) : FeatureFlag(featureFlagsManager) {
    override val title = "BKA-3068: Новый процесс авторизации (Яндекс-капча)"
    override val key = "yandex_captcha_Android"
    override val defaultValue = true
}
