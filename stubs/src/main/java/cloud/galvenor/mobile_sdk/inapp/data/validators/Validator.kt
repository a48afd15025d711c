// Stand-in for the Galvenor push and in-app messaging SDK's Validator: the SDK part is not in this program.
package cloud.galvenor.mobile_sdk.inapp.data.validators

/** Checks one part of the SDK's config before it is used. */
interface Validator<T> {
    fun isValid(item: T): Boolean
}
