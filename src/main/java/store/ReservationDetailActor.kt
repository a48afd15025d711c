/*
 * Turns receiver form actions into field events by validating name, phone and email against the
 * checkout's saved receiver data. The constructor snapshots that data and a courier validity flag
 * from the presenter once, so validation does not see later changes to the checkout state. Init
 * validates all three saved values and emits a Touched event. Each edit action validates one
 * field, and DeliveryMailToggled writes the form's current text back to the checkout before
 * emitting Submitted. Every validator returns a single-item Observable, and each field event also
 * records whether the text still matches the saved value.
 */
package store

import androidx.compose.ui.text.input.TextFieldValue
import app.ui.extensions.formatPhone
import app.delivery.CourierOption
import app.dispatch.CheckoutPresenter
import app.receiver.EmailError
import app.receiver.PhoneError
import app.receiver.ReceiverAction
import app.receiver.ReceiverFieldEvent
import app.receiver.ReceiverState
import app.ui.extensions.toSpan
import app.ui.extensions.normalizePhoneDigits
import io.reactivex.Observable
import recipient.ReceiverInfo
import rules.validateFullName
import validation.EmailValidation
import validation.OrderValidator
import validation.PhoneValidationResult

public class ReservationDetailActor(dependencies: CheckoutPresenter,
val validator: OrderValidator
                                    ) : (ReceiverState, ReceiverAction) -> Observable<ReceiverFieldEvent> {

    val checkoutStateManager: CheckoutPresenter;




    val params: ReceiverInfo //Это данные получателя,

    val isValid: Boolean

    public override fun invoke(state: ReceiverState, wish: ReceiverAction): Observable<ReceiverFieldEvent> {
        val params = params
        when (wish) {
            is ReceiverAction.Init -> {
                // Touched carries the courier validity, which the reducer stores as
                // isSelectedTypeOfDeliveryMail.
                val changeValue = Observable.just(ReceiverFieldEvent.Touched(isValid))
                val isValidPhone = validatePhone(params.phone.toSpan(), params.phone)
                val isValidFullName = checkCard(params.fullName.toSpan(), params.fullName)
                val isValidEmail = validateEmail(params.email.toSpan(), params.email)

                // Each merged source emits one item, so Init produces four events.
                val validationErrors =
                    Observable.merge(changeValue, isValidPhone, isValidFullName, isValidEmail)

                return validationErrors
            }

            is app.receiver.ReceiverAction.PhoneChanged ->
                return validatePhone(wish.newPhone, params.phone)

            is ReceiverAction.NameChanged ->
                return checkCard(wish.newName, params.fullName)

            is ReceiverAction.EmailChanged -> {
                return validateEmail(wish.newEmail, params.email)
            }

            is ReceiverAction.Dismiss -> return Observable.empty()

            is ReceiverAction.DeliveryMailToggled -> {
                val name = state.name.text
                val phone = state.phone.text
                val email = state.email.text
                val isSelectedTypeOfDeliveryMail = wish.selected

                // The receiver is built from the form state rather than the saved params, so the
                // user's edits are written to the checkout here.
                val receiver = ReceiverInfo(name, phone, email)

                checkoutStateManager.checkoutStateManager.updateReceiver(receiver)

                // The reducer ignores Submitted; NotificationEffectMapper turns it into a Submit
                // effect.
                return Observable.just(ReceiverFieldEvent.Submitted(isSelectedTypeOfDeliveryMail))

            }
        }
    }


    init {

        checkoutStateManager = dependencies
        params = dependencies.checkoutStateManager.state.receiverInfo
        // True only when the current delivery is a valid courier option; it also feeds full-name
        // validation below.
        val assignId = dependencies.checkoutStateManager.state.delivery().let {it is CourierOption && it.isValid()}
        isValid = assignId



    }


    public fun validateEmail(field: TextFieldValue, req: String): Observable<ReceiverFieldEvent> {
        val result = validator
            .checkEmail(field.text)
            .toEmailError()

        return Observable.just(
            ReceiverFieldEvent.EmailField(
                field,result,
                field.text == req
            )
        )

    }

    private fun EmailValidation.toEmailError(): EmailError =
        when (this) {
            // An empty email is reported as incorrect, the same as an invalid one.
            EmailValidation.EMPTY,
            EmailValidation.INVALID -> EmailError.INCORRECT_EMAIL
            EmailValidation.OK -> EmailError.NO_ERROR
        }


    public fun checkCard(field: TextFieldValue, req: String): Observable<ReceiverFieldEvent> {

        val result = validateFullName(validator, field.text, isValid)

        return Observable.just(
            ReceiverFieldEvent.NameField(
                field, result,
                field.text == req
            )
        )
    }

    @Suppress("SpreadOperator")
    public fun validatePhone(field: TextFieldValue, req: String): Observable<ReceiverFieldEvent> {

        // Keeps at most the first ten characters after normalization and then drops any
        // non-digits, so the field's text is digits only before it is formatted for the validator.
        val clearText: String = field.text.normalizePhoneDigits().take(10)
        val phone = field.copy(text = clearText.filter { it.isDigit() })

        val validationResult = validator.checkPhone(phone.text.formatPhone()).toPhoneError()

        val phoneField =
            ReceiverFieldEvent.PhoneField(phone, validationResult,
                field.text == req
            )

        return Observable.just(phoneField)
    }

    private fun PhoneValidationResult.toPhoneError(): PhoneError =
        when (this) {

            // Format and length problems collapse into one error, while an empty phone keeps its
            // own.
            PhoneValidationResult.WRONG_FORMAT, PhoneValidationResult.PHONE_TOO_SHORT,
            PhoneValidationResult.PHONE_TOO_LONG ->
                PhoneError.INCORRECT_PHONE
            PhoneValidationResult.EMPTY_PHONE -> PhoneError.EMPTY_PHONE
            PhoneValidationResult.OK -> PhoneError.NO_ERROR
        }
}
