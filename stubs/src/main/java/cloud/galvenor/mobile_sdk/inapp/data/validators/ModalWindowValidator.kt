// Stand-in for the Galvenor push and in-app messaging SDK's ModalWindowValidator: the SDK part is not in this program.
package cloud.galvenor.mobile_sdk.inapp.data.validators

/**
 * The check of a modal-window in-app: its image layers through [imageLayerValidator], its elements through
 * [elementValidator]. The in-app model here (InAppType.ModalWindow) carries neither, so it is only built.
 */
class ModalWindowValidator(
    val imageLayerValidator: ImageLayerValidator,
    val elementValidator: ModalElementValidator,
)
