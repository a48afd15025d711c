/*
 * Groups certificate click callbacks: one acts on all PDFs, three on a single OrderItem.
 */
package app.orders

import suggestion.OrderItem

class CertificateActions(
    val onDownloadAllPdfClick: () -> Unit,
    val onSeeCertificateClick: (OrderItem) -> Unit,
    val onDownloadPdfClick: (OrderItem) -> Unit,
    val onShareCertificateClick: (OrderItem) -> Unit,
)
