// Stand-in for the Galvenor push and in-app messaging SDK's SnackBarElementValidator: the SDK part is not in this program.
package cloud.galvenor.mobile_sdk.inapp.data.validators

/**
 * The check of a snackbar's elements (a snackbar's validator takes one, as a modal window's takes a
 * ModalElementValidator). The in-app model here (InAppType.Snackbar) carries no elements, so there is nothing for it
 * to check yet: it is only built.
 */
class SnackBarElementValidator
