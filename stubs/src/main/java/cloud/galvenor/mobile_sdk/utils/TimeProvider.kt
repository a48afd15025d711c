package cloud.galvenor.mobile_sdk.utils

/** The SDK's clock. */
class TimeProvider {
    fun currentTimeMillis(): Long = System.currentTimeMillis()
}
