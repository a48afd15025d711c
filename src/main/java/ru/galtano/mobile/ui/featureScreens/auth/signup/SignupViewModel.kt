/*
 * Holds the sign-up form in a SignupState flow and updates it on each field edit or checkbox
 * change. Name and surname edits store the InputValidator result code next to the text. Email
 * edits store the code from validateEmail and clear emailErrorText. On creation it subscribes to
 * the interactor's sign-up suggestion through SignupSuggestionHandler, which is given this view
 * model.
 */
package ru.galtano.mobile.ui.featureScreens.auth.signup

import analytics.AppAnalyticsManager
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.SavedStateHandle
import interactor.UserInteractor
import kotlinx.coroutines.flow.MutableStateFlow
import signup.SignupState
import signup.SignupSuggestionHandler
import validation.InputValidator
import viewmodel.FragmentViewModel

class SignupViewModel(
    private val userInteractor: UserInteractor,
    private val validator: InputValidator,
    private val appAnalyticsManager: AppAnalyticsManager,
    savedState: SavedStateHandle
) : FragmentViewModel<SignupEvent>(savedState) {

    val mutableState = MutableStateFlow(SignupState())

    init {
        val observable = userInteractor.getSignUpSuggestion()
        subscribe(observable, SignupSuggestionHandler(this))
    }

    fun onEmailChanged(email: TextFieldValue) {
        // validateEmail also writes the state, but this assignment replaces that write with a copy
        // of the state read before the call; both carry the same error code.
        mutableState.value = mutableState.value.copy(email = email, emailErrorCode = validateEmail(email.text), emailErrorText = "")
    }

    fun setPrivacyAccepted(privacyAccepted: Boolean) {
        mutableState.value = mutableState.value.copy(privacyAccepted = privacyAccepted)
    }


    fun setOfferAccepted(offerAccepted: Boolean) {
        mutableState.value = mutableState.value.copy(offerAccepted = offerAccepted)
    }

    fun onNameChanged(name: TextFieldValue) {
        val nameValidatorErrorCode = validator.formatName(name.text, true)
        mutableState.value = mutableState.value.copy(
            name = name,
            nameErrorCode = nameValidatorErrorCode
        )
    }

    fun onSurnameChanged(surname: TextFieldValue) {
        val surnameValidatorErrorCode = validator.formatName(surname.text, true)
        mutableState.value = mutableState.value.copy(surname = surname, surnameErrorCode = surnameValidatorErrorCode )
    }

    /**
     * Returns the validator's code as well as storing it, so onEmailChanged can put it straight
     * into its own copy.
     */
    fun validateEmail(userEmail: String): Int {
        val errorCode = validator.emailError(userEmail)
        mutableState.value = mutableState.value.copy(emailErrorCode = errorCode)
        return errorCode

    }
}
