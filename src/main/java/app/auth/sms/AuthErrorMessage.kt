package app.auth.sms

sealed class AuthErrorMessage {
    data object TimesUp : AuthErrorMessage()
    data object WrongCode : AuthErrorMessage()
    data object Default : AuthErrorMessage()
    /**
     * Only Custom carries its own text, and the other cases hold no data.
     */
    data class Custom(val msg: String) : AuthErrorMessage()
}
