package app.checkout.model

/** The checkout flow as analytics names it ("checkout" parameter): a preorder of one product or the basket. */
enum class CheckoutInfo(val value: String) {
    DEFAULT("default"),
    PREORDER("preorder"),
}
