package reservation

/** One-shot effects of the reservation form, handled by ReservationFragment.handleEffect. */
sealed class ReservationEffect {
    /** Leave the form. */
    object Back : ReservationEffect()

    /** The reservation was made; [returnResult] sends RESERVATION_RESULT_KEY back. */
    class Success(val returnResult: Boolean) : ReservationEffect()
}
