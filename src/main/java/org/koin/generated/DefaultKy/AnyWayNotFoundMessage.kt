/*
 * Builds a deferred message by passing the uri and a fixed prefix to ArgumentsChecker.withMessage.
 */
package org.koin.generated.DefaultKy

import android.net.Uri
import helpers.ArgumentsChecker

class AnyWayNotFoundMessage(
    private val uri: Uri
) : () -> String {
    override fun invoke(): String {
        return ArgumentsChecker.withMessage(
            uri,
            "AnyWayNotFound - uri - "
        )
    }
}
