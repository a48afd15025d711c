package app.dashboard.model

/**
 * A dashboard top banner, built from the banners response (ProductRemoteDataSource). image is the
 * first image's src, or an empty string when the banner has none; url is the link it opens.
 */
data class DomainBanner(
    val image: String,
    val url: String,
    val title: String,
    val id: Int,
)
