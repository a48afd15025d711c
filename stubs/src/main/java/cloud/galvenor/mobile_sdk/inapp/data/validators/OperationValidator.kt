// Stand-in for the Galvenor push and in-app messaging SDK's OperationValidator: the SDK part is not in this program.
package cloud.galvenor.mobile_sdk.inapp.data.validators

/**
 * The check of the operations section of the SDK's config (built once, for the config repository, beside
 * OperationNameValidator). The config model here (InAppConfig) carries no operations, so there is nothing for it to
 * check yet: it is only built.
 */
class OperationValidator
