/*
 * Fetch outcome pairing an image source with its optional MIME type and data source.
 */
package source

import image.DataSource
import image.ImageSource

data class SourceFetchResult(
    val source: ImageSource,
    val mimeType: String?,
    val dataSource: DataSource,
) : FetchResult
