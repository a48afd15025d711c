package model

/** What ImageCaptionBlock shows under its caption: no barcode, or a barcode card encoding [Card.text]. */
sealed class BarcodeState {
    object None : BarcodeState()

    data class Card(val text: String) : BarcodeState()

    fun barcodeText(): String? = (this as? Card)?.text
}
