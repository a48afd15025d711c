/*
 * Turns each edit of the phone field into new screen state: the digits are normalised, checked by
 * the validator, and the validator's result code picks the error text and validity flag, which are
 * published through a read-only StateFlow. The stored phone is the TextFieldValue as typed, so
 * text and cursor stay as entered; only the validator sees the formatted form. Each change copies
 * the current state, so fields other than phone, error and isValid carry over.
 */
package ru.galtano.mobile.ui.featureScreens.auth.phoneinput

import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.SavedStateHandle
import interactor.UserInteractor
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import phoneinput.AuthPhoneInputState
import validation.InputValidator
import viewmodel.FragmentViewModel

class AuthPhoneInputViewModel(
    savedState: SavedStateHandle,
    private val phoneValidator: InputValidator,
    private val userInteractor: UserInteractor,
) : FragmentViewModel<AuthPhoneInputEvent>(savedState) {

    /**
     * Starts from AuthPhoneInputState.Initial, and within this class only onPhoneChanged writes
     * it.
     */
    private val mutableState = MutableStateFlow(AuthPhoneInputState.Initial)
    val state = mutableState.asStateFlow()

    fun onPhoneChanged(newPhone: TextFieldValue) {
        val formattedPhone = formatPhone(newPhone.text)
        // The validator gets the masked form, e.g. "+7 912 345-67-89", or bare digits when masking
        // did not apply.
        val phoneValidatorError = phoneValidator.validatePhone(formattedPhone)
        when (phoneValidatorError) {
            InputValidator.PHONE_CORRECT -> {
                mutableState.value = mutableState.value.copy(
                    phone = newPhone,
                    error = null,
                    isValid = true
                )
            }
            // A number that is too long is marked invalid but shows no error text, unlike
            // PHONE_INCORRECT.
            InputValidator.PHONE_VERY_LONG -> {
                mutableState.value = mutableState.value.copy(
                    phone = newPhone,
                    error = null,
                    isValid = false
                )
            }
            InputValidator.PHONE_TOO_SHORT -> {
                // Keeps the typed text without an error while the number is still incomplete.
                mutableState.value = mutableState.value.copy(
                    phone = newPhone,
                    error = null,
                    isValid = false
                )
            }
            InputValidator.PHONE_INCORRECT -> {
                mutableState.value = mutableState.value.copy(
                    phone = newPhone,
                    error = "Введите корректный номер телефона",
                    isValid = false
                )
            }
            InputValidator.PHONE_NULL -> {
                mutableState.value = mutableState.value.copy(
                    phone = newPhone,
                    error = "Введите номер телефона",
                    isValid = false
                )
            }
            else -> {
                // other results leave the state unchanged
            }
        }
    }

    // Lays the digits over the phone mask and adds "+7 " when the result is a mobile number
    private fun formatPhone(p : String): String {
        // Counts the placeholder slots in the mask: 3+3+2+2 gives ten.
        val d = "___ ___-__-__".filter { it -> it == '_' }.length
        val p1 = p.filter { it.isDigit() }
        // Any digit count other than ten skips masking, so "12345" returns "12345".
        if (p1.length != d) return p1
        // Separator positions in the mask are 3, 7 and 10.
        val indices = "___ ___-__-__".indices.filter { "___ ___-__-__"[it] != '_' }

        var i1 = 0
        var s2 = ""

        p1.forEach { it ->
            while (indices.contains(i1)) {
                s2 += "___ ___-__-__"[i1]
                i1++
            }
            s2 += it
            i1++
        }

        // "9123456789" becomes "912 345-67-89", which matches and gives "+7 912 345-67-89"; ten
        // digits that start with any other digit come back as digits alone.
        return if(Regex("9\\d\\d \\d{3}\\-\\d{2}\\-\\d{2}").matches(s2))
            "+7 $s2"
        else
            p1
    }

}
