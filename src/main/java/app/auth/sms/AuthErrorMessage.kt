package app.auth.sms

sealed class AuthErrorMessage {
    data object TimesUpErrorMessage : AuthErrorMessage()
    data object WrongCodeErrorMessage : AuthErrorMessage()
    data object DefaultErrorMessage : AuthErrorMessage()
    /**
     * Only CustomErrorMessage carries its own text, and the other cases hold no data.
     */
    data class CustomErrorMessage(val msg: String) : AuthErrorMessage()
}
