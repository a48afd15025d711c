/*
 * Builds a ScreenLoadException from an OkHttp response on demand. The status is read from a shared
 * IntRef at call time, so later writes to it are seen.
 */
package org.koin.generated.DefaultKy

import kotlin.jvm.internal.Ref
import okhttp3.Response

class ErrorResultFactory(
    val httpStatus: Ref.IntRef,
    val callback: Response
): () -> ScreenLoadException {
    override fun invoke(): ScreenLoadException {
        return ScreenLoadException(
            statusCode = httpStatus.element,
            errorMessage = callback.message,
            reason = callback.headers["x-elk-error-code"]
        )
    }
}
