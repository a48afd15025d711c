package cloud.galvenor.mobile_sdk.inapp.data.validators

/** Checks one part of the SDK's config before it is used. */
interface Validator<T> {
    fun isValid(item: T): Boolean
}
