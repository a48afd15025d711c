/*
 * Tracks one attached photo by its Uri, with upload progress, error and result.
 */
package app.writereview

import android.net.Uri
import app.range.Tag

data class WriteReviewPhoto(
    val path: Uri,
    val isLoading: Boolean,
    val hasError: Boolean,

    val uploadedPhoto: Tag?,
)
