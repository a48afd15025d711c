/*
 * Loading state for certificate downloads; EMPTY starts with nothing loading and no ids.
 */
package app.orders

data class CertificateLoadingState(
    val isDownloadAllPdfLoading: Boolean,
    val certificateLoadingIds: Set<String>
) {
    companion object {
        val EMPTY = CertificateLoadingState(false, emptySet())
    }
}
