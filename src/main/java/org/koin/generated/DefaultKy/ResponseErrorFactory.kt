/*
 * Builds a ScreenLoadException from the response message, the status in statusHolder and the
 * x-elk-error-code header.
 */
package org.koin.generated.DefaultKy

import kotlin.jvm.internal.Ref
import okhttp3.Response

class ResponseErrorFactory(
    val statusHolder: Ref.IntRef,
    val response: Response
) : () -> ScreenLoadException {
    override fun invoke(): ScreenLoadException {
        // The status is read when invoke runs, so the holder's latest value is used; a missing
        // header yields null.
        val statusCode = statusHolder.element
        return ScreenLoadException(
            response.message,
            statusCode,
            response.headers["x-elk-error-code"]
        )
    }
}
