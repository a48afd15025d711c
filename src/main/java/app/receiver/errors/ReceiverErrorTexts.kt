package app.receiver.errors

import androidx.compose.runtime.Composable
import app.receiver.EmailError
import app.receiver.NameCheckError
import app.receiver.PhoneError
import app.ui.sizing.LocalAppStrings

/** The text the receiver form shows under the name field for [error]; null when there is none. */
@Composable
fun nameCheckErrorText(error: NameCheckError): String? = when (error) {
    NameCheckError.NO_ERROR -> null
    NameCheckError.FATHERS_NAME_IS_MISSING -> LocalAppStrings.current.middleNameEmpty
    NameCheckError.NEED_FIRST_AND_SECOND_NAME -> LocalAppStrings.current.nameNoLastNameError
    NameCheckError.TOO_SHORT -> LocalAppStrings.current.nameTooShortError
    NameCheckError.TOO_LONG -> LocalAppStrings.current.nameTooLongError
    NameCheckError.INCORRECT_SYMBOLS -> LocalAppStrings.current.nameInvalidSymbolsError
}

/** The text the receiver form shows under the phone field for [error]; null when there is none. */
@Composable
fun phoneErrorText(error: PhoneError): String? = when (error) {
    PhoneError.NO_ERROR -> null
    PhoneError.INCORRECT_PHONE -> LocalAppStrings.current.authPhoneError
    PhoneError.EMPTY_PHONE -> LocalAppStrings.current.phoneEmptyError
}

/** The text the receiver form shows under the e-mail field for [error]; null when there is none. */
@Composable
fun emailErrorText(error: EmailError): String? = when (error) {
    EmailError.NO_ERROR -> null
    EmailError.INCORRECT_EMAIL -> LocalAppStrings.current.emailInvalid
}
