/*
 * Accepts a sliding-expiration setting only when its config text parses to a positive number of
 * milliseconds, running the parse inside SafeRunner.runOrDefault with false as the default.
 */
package cloud.galvenor.mobile_sdk.inapp.data.validators

import app.config.InAppConfig
import app.safety.SafeRunner
import cloud.galvenor.mobile_sdk.utils.parseTimeSpanMillis

internal class SlidingExpirationParametersValidator : Validator<InAppConfig.SlidingExpiration> {
    override fun isValid(item: InAppConfig.SlidingExpiration): Boolean = SafeRunner.runOrDefault(false) { parseTimeSpanMillis(item.config!!) > 0L }
}
