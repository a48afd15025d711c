/*
 * One-shot outcomes of the phone auth flow as a sealed hierarchy, so the UI can match them
 * exhaustively: go to SMS code entry, finish auth, show a snackbar, open an external sign-in, or
 * show a captcha.
 */
package authphone

sealed class AuthNavigationEvent {

    data class NavigateSmsCodeInputForm(
        val authIssueId: String,
        val phone: String,
    ) : AuthNavigationEvent()

    data object NavSuccessAuth: AuthNavigationEvent()

    data class ShowErrorSnackbar(val errorMsg: String) : AuthNavigationEvent()

    data object ShowUserTemporaryBlockedSnackbar : AuthNavigationEvent()

    data class OpenSberId(
        val phone: String,
        val state: String,
        val nonce: String,
        val codeChallenge: String
    ) : AuthNavigationEvent()

    data class NavCaptcha(
        val url: String = "https://smartcaptcha.yandexcloud.net/webview?sitekey=YOUR_SMARTCAPTCHA_SITE_KEY",
    ) : AuthNavigationEvent()
}
