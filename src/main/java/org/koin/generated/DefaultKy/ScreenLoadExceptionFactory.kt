/*
 * Builds a ScreenLoadException from the response message, authInfo's value when invoked, and the
 * x-elk-error-code header, which may be null.
 */
package org.koin.generated.DefaultKy

import kotlin.jvm.internal.Ref
import kotlin.jvm.internal.Lambda
import okhttp3.Response

class ScreenLoadExceptionFactory(val authInfo: Ref.IntRef, val response: Response) : Lambda<ScreenLoadException>(0), Function0<ScreenLoadException> {
    public override final fun invoke(): ScreenLoadException {
        return ScreenLoadException(response.message, authInfo.element, response.headers.get("x-elk-error-code"));
    }
}
