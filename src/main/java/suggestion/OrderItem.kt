package suggestion

/** An electronic certificate bought with an order; [design] is the certificate design id. */
data class OrderItem(
    val id: String,
    val amount: Int,
    val design: Int?,
    val code: String,
    /** The web page of the certificate (opened and shared from the thanks page); "" when the backend gives none. */
    val link: String = "",
    /** Where the certificate's PDF is downloaded from; "" when the backend gives none. */
    val pdfLink: String = "",
)
