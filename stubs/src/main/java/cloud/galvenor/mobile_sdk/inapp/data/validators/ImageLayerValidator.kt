// Stand-in for the Galvenor push and in-app messaging SDK's ImageLayerValidator: the SDK part is not in this program.
package cloud.galvenor.mobile_sdk.inapp.data.validators

/**
 * The check of an in-app's image layer; a modal window's and a snackbar's validators each take one. The in-app
 * model here (InAppType) carries no layers, so there is nothing for it to check yet: it is only built.
 */
class ImageLayerValidator
