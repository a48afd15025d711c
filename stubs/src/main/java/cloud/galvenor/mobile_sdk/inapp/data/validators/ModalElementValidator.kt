// Stand-in for the Galvenor push and in-app messaging SDK's ModalElementValidator: the SDK part is not in this program.
package cloud.galvenor.mobile_sdk.inapp.data.validators

/**
 * The check of a modal window's elements (built once, in ValidatorModule). The in-app model here (InAppType)
 * carries no elements, so there is nothing for it to check yet: it is only built.
 */
class ModalElementValidator
