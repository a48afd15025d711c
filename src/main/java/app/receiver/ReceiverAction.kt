package app.receiver

import a1.E_2

sealed class ReceiverAction {
    class EmailChanged(val newEmail: E_2) : ReceiverAction()
    class NameChanged(val newName: E_2) : ReceiverAction()
    class PhoneChanged(val newPhone: E_2) : ReceiverAction()

    /**
     * Carries no data, so one shared instance serves every dismissal.
     */
    object Dismiss : ReceiverAction()

    class DeliveryMailToggled(val selected: Boolean) : ReceiverAction()
}
