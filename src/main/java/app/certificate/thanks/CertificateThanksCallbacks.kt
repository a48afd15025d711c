/*
 * Bundles five action lambdas; only shareCertificate takes an argument, an sku string.
 */
package app.certificate.thanks

class CertificateThanksCallbacks(
    val onGoToShareLinks: () -> Unit,
    val onShareOrDownloadPdf: () -> Unit,
    val shareCertificate: (sku: String) -> Unit,
    val onBuyAnotherCertificate: () -> Unit,
    val onViewCertificateClick: () -> Unit
)
