package app.receiver

import a1.E_2

data class SelectReceiverState(
    val name: E_2,
    val phone: E_2,
    val email: E_2,
    val isNameChanged: Boolean,
    val isPhoneChanged: Boolean,
    val isEmailChanged: Boolean,
    val nameError: NameCheckError,
    val phoneError: PhoneError,
    val emailError: EmailError,
    val isSelectedTypeOfDeliveryMail: Boolean
) {

    companion object {
        /**
         * Starting state: empty values, nothing marked changed, every error NO_ERROR, mail
         * delivery unselected.
         */
        val EMPTY = SelectReceiverState(
            E_2(),
            E_2(),
            E_2(),
            false,
            false,
            false,
            NameCheckError.NO_ERROR,
            PhoneError.NO_ERROR,
            EmailError.NO_ERROR,
            isSelectedTypeOfDeliveryMail = false
        )
    }
}
