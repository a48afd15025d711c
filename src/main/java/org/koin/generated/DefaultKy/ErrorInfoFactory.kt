/*
 * Builds a ScreenLoadException on each invocation from the status code held in a shared IntRef
 * plus the OkHttp response's message and "x-elk-error-code" header.
 */
package org.koin.generated.DefaultKy

import kotlin.jvm.internal.Ref
import okhttp3.Response

/**
 * Используется для получения
 * ошибок хттп
 */
class ErrorInfoFactory(val statusHolder: Ref.IntRef,val response: Response,) : () -> ScreenLoadException {

    override fun invoke(): ScreenLoadException {

        // Read at call time, so any write to the holder after construction is seen.
        val code: Int = statusHolder.element

        val nestedMessage: String = response.message

        val finalMessage: String = nestedMessage

        // Null when the header is absent, leaving reason null.
        val elkCode: String? = response.headers["x-elk-error-code"]

        val finalElkCode: String? = elkCode

        return ScreenLoadException(errorMessage = finalMessage,statusCode = code,reason = finalElkCode,)
    }
}
