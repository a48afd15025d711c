/*
 * Error response with a code, a message and an optional partner code that defaults to null.
 */
package org.koin.generated.DefaultKy

data class ErrorFileResponse(val code: Int, val errorMessage: String, val partnerCode: String? = null
) : ErrorResponseBase()
