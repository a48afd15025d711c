/*
 * Builds a ScreenLoadException lazily from the response message, the status and the
 * x-elk-error-code header.
 */
package org.koin.generated.DefaultKy

import kotlin.jvm.internal.Ref
import okhttp3.Response

internal class ErrorResponseFactory(val status: Ref.IntRef, val response: Response) : () -> ScreenLoadException {
    override fun invoke(): ScreenLoadException {
        // The status is read from the IntRef only when the factory runs, so later writes to it are
        // seen, and the header value is null when it is absent.
        return ScreenLoadException(response.message, status.element, response.headers.get("x-elk-error-code"))
    }

}
