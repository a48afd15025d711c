/*
 * Models signup as either Loading or Content, where Content holds every field value plus flags
 * derived once at construction.
 */
package navigation

import validation.EmailValidation
import validation.FieldValidation

import app.core2.TextFieldWithCheck

sealed class SignupState {
    data object Loading : SignupState()

    /**
     * The defaults give empty fields, subscription on and policy not agreed, so a fresh Content is
     * never submittable.
     */
    data class Content(
        val name: TextFieldWithCheck<FieldValidation?> = TextFieldWithCheck(),
        val isSuggestedNameChanged: Boolean = false,
        val surname: TextFieldWithCheck<FieldValidation?> = TextFieldWithCheck(),
        val isSuggestedSurnameChanged: Boolean = false,
        val email: TextFieldWithCheck<EmailValidation?> = TextFieldWithCheck(),
        val isSuggestedEmailChanged: Boolean = false,
        val emailErrorFromServer: String? = null,

        val isSubscribed: Boolean = true,
        val isPolicyAgreed: Boolean = false,
        val isSignupRequesting: Boolean = false,
        val isSuggestionRequestFailed: Boolean = false,
        val isSuggestionHaveAnyUserData: Boolean = false,
    ) : SignupState() {
        /**
         * Computed when the object is built, and recomputed by copy(); valid name, surname and
         * email with isPolicyAgreed false still give false.
         */
        val isSubmittable: Boolean = name.check is TextFieldWithCheck.CheckResult.Ok &&
                surname.check is TextFieldWithCheck.CheckResult.Ok &&
                email.check is TextFieldWithCheck.CheckResult.Ok &&
                isPolicyAgreed

        /**
         * True when any of the three suggested fields was edited; as a body property it is left
         * out of equals and copy parameters.
         */
        val isSuggestedChanged = isSuggestedNameChanged
                || isSuggestedSurnameChanged
                || isSuggestedEmailChanged
    }
}
