package app.ui.stepper

/**
 * Where a step of the reservation status sheet stands relative to the current status. StepCircle
 * and stepColor switch on the ordinal, so the order is fixed.
 */
enum class StepState {
    PAST,
    CURRENT,
    WAITING,
}
