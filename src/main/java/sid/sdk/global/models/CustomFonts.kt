package sid.sdk.global.models

/**
 * This class contains ids for custom fonts
 *
 * @param semiBoldResID semi bold font id
 * @param mediumResID regular font id
 */
@Deprecated("This class is deprecated")
class CustomFonts(
    val semiBoldResID: Int? = null,
    val mediumResID: Int? = null
)
