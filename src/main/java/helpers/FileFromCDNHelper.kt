package helpers

import okhttp3.HttpUrl.Companion.toHttpUrl

/**
 * Builds the full address of a file that a constructor page links by its path, against the app's backend
 * endpoint. A link that is already a full address stays as it is.
 */
class FileFromCDNHelper(private val baseUrl: String) {
    fun getFileUrl(link: String): String = baseUrl.toHttpUrl().resolve(link)?.toString() ?: link
}
