/*
 * Turns an OkHttp response into a ScreenLoadException when called.
 */
package org.koin.generated.DefaultKy

import kotlin.jvm.internal.Ref
import okhttp3.Response

internal class HttpErrorSupplier(
    private val codeRef: Ref.IntRef,
    private val response: Response
) : () -> ScreenLoadException {
    override fun invoke(): ScreenLoadException {
        // The status is read from the shared reference at call time, so a value written after
        // construction is the one reported.
        val code = codeRef.element
        val message = response.message
        // This is null when the header is absent, and it is passed on as reason.
        val headerCode = response.headers["x-elk-error-code"]
        return ScreenLoadException(
            errorMessage = message,
            statusCode = code,
            reason = headerCode
        )
    }
}
