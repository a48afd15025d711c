// Stand-in for the Galvenor push and in-app messaging SDK's SnackbarValidator: the SDK part is not in this program.
package cloud.galvenor.mobile_sdk.inapp.data.validators

/**
 * The check of a snackbar in-app: its image layers through [imageLayerValidator], its elements through
 * [elementValidator] (as ModalWindowValidator for a modal window). The in-app model here (InAppType.Snackbar) carries
 * neither, so it is only built.
 */
class SnackbarValidator(
    val imageLayerValidator: ImageLayerValidator,
    val elementValidator: SnackBarElementValidator,
)
