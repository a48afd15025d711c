/*
 * Records a value in the manager's intentHashes, returning false if it is already there and
 * dropping the oldest entry once 50 are held.
 */
package app.gateway.response

import cloud.galvenor.mobile_sdk.managers.LifecycleManager

class AddShownIdIfAbsent(
    private val manager: LifecycleManager,
    private val value: Int,
) : () -> Boolean {
    override fun invoke(): Boolean {
        val e = manager
        val k = e.intentHashes
        if (value in k) {
            return false
        }
        if (k.size >= 50) {
            k.removeAt(0)
        }
        k.add(value)
        return true
    }
}
