// Stand-in for the Galvenor push and in-app messaging SDK's TimeProvider: the SDK part is not in this program.
package cloud.galvenor.mobile_sdk.utils

/** The SDK's clock. */
class TimeProvider {
    fun currentTimeMillis(): Long = System.currentTimeMillis()
}
