/*
 * Describes, as one Parcelable argument bundle, what the gallery screen shows: a list of media
 * items, a start index and an analytics descriptor.
 */
package ru.galtano.mobile.ui.featureScreens.galleryScreen.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class GalleryScreenArgs(
    val media: ArrayList<Media>,
    val startIndex: Int,
    val analytics: Analytics,
) : Parcelable {

    sealed class Media: Parcelable{
        /**
         * Picture groups the URL form, which has an optional caption, and the URI-string form, so
         * both can be matched as one picture case.
         */
        sealed class Picture: Media() {
            @Parcelize
            class FromUrl(val url: String, val caption: String?) : Picture()

            @Parcelize
            class FromUri(val uri: String) : Picture()
        }

        @Parcelize
        class Video(
            val url: String,
            val posterUrl: String?,
            val subtitlesUrl: String?
        ) : Media()
    }

    sealed class Analytics: Parcelable {
        @Parcelize
        class SendReviewAnalytics(
            val productId: String,
            val contentType: String
        ): Analytics()
    }

}
