package suggestion

/** The release of the certificates of a certificate order and how far it has got. */
data class LineItem(
    val id: String,
    val amount: Int,
    val congratulation: String?,
    val design: Int?,
    val quantity: Int,
    val status: Status,
) {
    enum class Status {
        ABORTED,
        PAYMENT,
        RELEASED,
        PROCESS,
        UNKNOWN
    }
}
