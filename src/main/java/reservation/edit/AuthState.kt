/*
 * Models whether a user is signed in for a reservation. Authorized carries the name, phone and
 * email, each with its own check result, while Unauthorized carries no data. differsFrom compares
 * entered details against the stored ones.
 */
package reservation.edit

import app.receiver.EmailError
import app.receiver.NameCheckError
import app.receiver.PhoneError
import app.ui.extensions.formatPhone

sealed class AuthState {

    data class Authorized(
        val nameAndLastName: String,
        val nameCheckError: NameCheckError,
        val phone: String,
        val phoneCheckError: PhoneError,
        val email: String,
        val emailCheckError: EmailError,
        val isFirstOrder: Boolean
    ) : AuthState() {

        /**
         * Built once when the object is created: the phone passed through formatPhone, then ", ",
         * then the raw email.
         */
        val contactSummary = buildString {
            append(phone.formatPhone())
            append(", ")
            append(email)
        }

        /**
         * True if any of the three checks is not NO_ERROR. This and contactSummary are body
         * properties, so equals and copy ignore them.
         */
        val hasErrors = nameCheckError != NameCheckError.NO_ERROR ||
            phoneCheckError != PhoneError.NO_ERROR ||
            emailCheckError != EmailError.NO_ERROR


    }

    data object Unauthorized : AuthState()


    // True unless authorized with exactly these contact details
    fun differsFrom(name: String, phone: String, email: String): Boolean {
        /**
         * Any non-Authorized state short-circuits to true before the smart cast lets the fields be
         * read.
         */
        return this !is Authorized || nameAndLastName != name || this.phone != phone || this.email != email
    }
}
