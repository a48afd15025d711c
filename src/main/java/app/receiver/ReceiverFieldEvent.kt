package app.receiver

import a1.E_2

/**
 * Each field event carries its value, an optional error and a validity flag.
 */
sealed class ReceiverFieldEvent {

    class Touched(val touched: Boolean) : ReceiverFieldEvent()

    class Submitted(val submitted: Boolean) : ReceiverFieldEvent()

    class EmailField(
        val email: E_2,
        val error: EmailError?,
        val valid: Boolean
    ) : ReceiverFieldEvent()

    class NameField(
        val name: E_2,
        val error: NameCheckError?,
        val valid: Boolean
    ) : ReceiverFieldEvent()

    class PhoneField(
        val phone: E_2?,
        val error: PhoneError?,
        val valid: Boolean
    ) : ReceiverFieldEvent()
}
