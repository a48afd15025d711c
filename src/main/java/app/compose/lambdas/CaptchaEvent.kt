/*
 * Events raised by WebViewBridge from page JavaScript calls: a captcha token, an echo of every
 * posted event, parsed basket and reserve actions, or a handling failure.
 */
package app.compose.lambdas

sealed class CaptchaEvent{
    data class CaptchaTokenReceived (
        val token: String
    ): CaptchaEvent()
    data class SomethingCalled (
        val eventName: String,
        val jsonData: String
    ): CaptchaEvent()
    data class AddToBasket (
        val platformProductId: Int
    ): CaptchaEvent()
    data class ReserveNeeded (
        val platformProductId: Int,
        val shopId: Int,
        val amount: Int,
        val shopPrice: Int
    ): CaptchaEvent()
    data class ErrorToTransform (
        val t: Throwable
    ): CaptchaEvent()
}
