package suggestion

/** An electronic certificate bought with an order; [design] is the certificate design id. */
data class OrderItem(
    val id: String,
    val amount: Int,
    val design: Int?,
    val code: String,
)
