/*
 * Reducer that folds receiver form events into a new ReceiverState by copying only the fields each
 * event carries; unhandled events, such as Submitted, return the state unchanged.
 */
package store

import app.receiver.ReceiverFieldEvent
import app.receiver.ReceiverState

public class DetailReducer() : (ReceiverState, ReceiverFieldEvent) -> ReceiverState {

    override operator fun invoke(state: ReceiverState, effect: ReceiverFieldEvent): ReceiverState {
        return when (effect) {
            is ReceiverFieldEvent.Touched -> {
                state.copy(isSelectedTypeOfDeliveryMail = effect.touched)

            }

            is ReceiverFieldEvent.NameField -> {
                // The event's valid flag is true when the text equals the stored receiver value,
                // so negating it marks the name as edited; the same holds for phone and email
                // below.
                state.copy(
                    name = effect.name,
                    isNameChanged = !effect.valid,
                    nameError = effect.error
                )
            }

            is ReceiverFieldEvent.PhoneField -> {
                state.copy(
                    phone = effect.phone,
                    isPhoneChanged = !effect.valid,
                    phoneError = effect.error,
                )
            }

            is ReceiverFieldEvent.EmailField -> {
                state.copy(
                    email = effect.email,
                    isEmailChanged = !effect.valid,
                    emailError = effect.error,
                )
            }

            else -> state
        }
    }

}
