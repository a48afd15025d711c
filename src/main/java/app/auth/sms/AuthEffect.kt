/*
 * One-off effects for the SMS auth screen: navigation targets and snackbars, where only
 * NavCaptcha, NavSignUp and ShowErrorSnackbar carry data.
 */
package app.auth.sms

sealed class AuthEffect {
    data object NavBackToEnterPhone : AuthEffect()
    data class NavCaptcha(val url: String =
                              "https://smartcaptcha.yandexcloud.net/webview?sitekey=" +
                              "YOUR_SMARTCAPTCHA_SITEKEY") : AuthEffect()
    data object NavSuccessAuth : AuthEffect()
    data class NavSignUp(
        val authIssueId: String,
        val strategyAnalyticName: String?,
    ) : AuthEffect()

    data class ShowErrorSnackbar(val errorMsg: AuthErrorMessage) : AuthEffect()
    data object ShowUserTemporaryBlockedSnackbar : AuthEffect()
}
