package reservation

import androidx.compose.ui.text.input.TextFieldValue
import app.receiver.EmailError
import app.receiver.NameCheckError
import app.receiver.PhoneError

/**
 * Being sealed, a when over these events is exhaustive without an else branch, so adding a subtype
 * makes every such when handle it.
 */
sealed class ReservationEvent {
    /**
     * User has changed the name field.
     * @param name Input from text field
     * @param nameError validation error for the name
     */
    class NameChanged(val name: TextFieldValue, val nameError: NameCheckError) :
        ReservationEvent()

    /**
     * User has changed the phone field.
     * @param phone Input from text field
     * @param phoneError validation error for the phone
     */
    class PhoneChanged(val phone: TextFieldValue, val phoneError: PhoneError) :
        ReservationEvent()

    /**
     * User has changed the email field.
     * @param email Input from text field
     * @param emailError validation error for the email
     */
    class EmailChanged(val email: TextFieldValue, val emailError: EmailError) :
        ReservationEvent()

    /**
     * User has changed the quantity. */
    class QuantityChanged(val quantity: Int) : ReservationEvent()

    /**
     * Product info has been loaded. */
    class ProductLoaded(
        val productId: String,
        val imageUrl: String,
        val title: String,
        val authors: String,
        val maxQuantity: Int,
        val price: Int,
        val weight: Int,
        val name: String,
        val phone: String,
        val email: String
    ) : ReservationEvent()

    /**
     * An error has occurred. */
    class ErrorOccurred(val error: ReservationError) : ReservationEvent()

    /**
     * These carry no data, so each one is a single shared instance and matches by identity.
     */
    object Dismiss : ReservationEvent()

    object Submit : ReservationEvent()

    /** The reservation was created; the success sheet is shown. */
    object ReservationSucceeded : ReservationEvent()

    object Retry : ReservationEvent()
}
