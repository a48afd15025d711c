/*
 * Lists the discrete changes a signup flow can report as a sealed hierarchy, so a when over
 * SignupChange can be exhaustive.
 */
package navigation

import validation.EmailValidation
import validation.FieldValidation

import app.core2.TextFieldWithCheck

sealed class SignupChange {
    /**
     * Carries no data, so one object instance serves every occurrence.
     */
    data object SuggestionRequestFailed : SignupChange()

    /**
     * Delivers all three prefilled fields together, each already paired with its validation
     * result.
     */
    data class SuggestionRequestSuccess(
        val email: TextFieldWithCheck<EmailValidation?>,
        val name: TextFieldWithCheck<FieldValidation?>,
        val surname: TextFieldWithCheck<FieldValidation?>
    ) : SignupChange()

    data class PolicyAgreedChanged(val isPolicyAgreed: Boolean) : SignupChange()

    data class SubscribeChanged(val isSubscribe: Boolean) : SignupChange()

    /**
     * The field is sent with an isChanged flag; surname and email follow the same pattern.
     */
    data class NameChanged(
        val name: TextFieldWithCheck<FieldValidation?>,
        val isChanged: Boolean
    ) : SignupChange()

    data class SurnameChanged(
        val surname: TextFieldWithCheck<FieldValidation?>,
        val isChanged: Boolean
    ) : SignupChange()

    data class EmailChanged(
        val email: TextFieldWithCheck<EmailValidation?>,
        val isChanged: Boolean
    ) : SignupChange()

    data class RegistrationLoadingChanged(val isLoading: Boolean) : SignupChange()

    /**
     * Carries the failure text as a plain String.
     */
    data class RegistrationRequestFailed(val errorMsg: String) : SignupChange()
}
