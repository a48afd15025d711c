/*
 * Status-bearing result whose code mirrors statusCode, plus a message and an optional reason.
 */
package org.koin.generated.DefaultKy

class ScreenLoadException(val errorMessage: String, val statusCode: Int, val reason: String?) :
    AppTokenResult(statusCode) {
    override val code: Int get() = statusCode
}
