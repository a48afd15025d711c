/*
 * Sealed set of QR code states, from first load through cached, loaded or nullable value.
 */
package brisatec

sealed class QrCodeState {
    data object FirstLoading : QrCodeState()
    data object QrCodeCached : QrCodeState()
    class QrCodeLoaded(val qrCode: String) : QrCodeState()
    class QrCodeValue(val qrCode: String?) : QrCodeState()
}
