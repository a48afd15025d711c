package app.group

/**
 * Status of a reservation as the app shows it (ReservedOrderMapper folds the server statuses into
 * these). NEW → READY_TO_BE_TAKEN → COMPLETED are the steps of the status sheet; CANCELED ends it.
 */
enum class ReservedOrderStatus {
    NEW,
    READY_TO_BE_TAKEN,
    COMPLETED,
    CANCELED;

    /** Whether the reservation is still on its way, so its status steps are worth showing. */
    fun canChangeStatus(): Boolean = this == NEW || this == READY_TO_BE_TAKEN
}
