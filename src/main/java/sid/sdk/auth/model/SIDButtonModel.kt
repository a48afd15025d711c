package sid.sdk.auth.model

/**
 * The Sber ID button's settings when it is built in code; each non-null value wins over the XML
 * attribute of the same meaning. Sizes are in dp, [strokeColor] a colour int.
 */
data class SIDButtonModel(
    val text: ButtonText? = null,
    val type: ButtonType? = null,
    val cornerRadius: Float? = null,
    val strokeColor: Int? = null,
    val buttonLoader: Boolean? = null,
    val height: Float? = null,
    val width: Float? = null,
)
