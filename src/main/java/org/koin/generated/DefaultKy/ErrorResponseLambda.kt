/*
 * Builds a ScreenLoadException from the response message, the status read from the shared IntRef
 * at call time, and the x-elk-error-code header, which is null if absent.
 */
package org.koin.generated.DefaultKy

import kotlin.jvm.internal.Ref
import okhttp3.Response

internal class ErrorResponseLambda(
    private val `$status`: Ref.IntRef,
    private val `$response`: Response,
) : Function0<ScreenLoadException> {
    public override fun invoke(): ScreenLoadException {
        val httpCode = `$status`.element
        val serverMessage = `$response`.message

        val errorCode = `$response`.headers["x-elk-error-code"]
        return ScreenLoadException(serverMessage, httpCode, errorCode)

    }
}
