package suggestion

/** Kind of orders a list asks for (SearchParams.order); certificate orders bring their eshopCertificate relation. */
enum class OrderType {
    CERTIFICATE,
}
