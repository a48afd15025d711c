package app.product4

/**
 * A gift certificate as the availability check returns it (CatalogMapFunction kind 5): its id and
 * the value it can pay, which CertificateInfoHandler stores as the applied certificate's value.
 */
data class CertificateItem(val id: String, val value: Int)
