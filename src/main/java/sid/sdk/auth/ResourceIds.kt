package sid.sdk.auth

/**
 * The SDK's resource ids under the names its code uses; the values are those of the generated [R].
 */
object ResourceIds {
    object drawable {
        @JvmField val ic_sid_cross_black: Int = R.drawable.ic_sid_cross_black
    }

    object color {
        @JvmField val color_sid_button_primary: Int = R.color.color_sid_button_primary
    }
}
