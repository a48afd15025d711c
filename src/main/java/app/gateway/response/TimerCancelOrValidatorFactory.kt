/*
 * Kind 0 stops and clears a LifecycleManager's timer, and LifecycleTimerStarter uses it before
 * scheduling a new one. Any other kind builds an ABTestValidator from a DataModule's SDK version
 * validator.
 */
package app.gateway.response

import app.di2.DataModule

import cloud.galvenor.mobile_sdk.inapp.data.validators.ABTestValidator
import cloud.galvenor.mobile_sdk.managers.LifecycleManager

class TimerCancelOrValidatorFactory(
    private val owner: Any,
    private val kind: Int,
) : () -> Any? {

    override fun invoke(): Any? = when (kind) {
        0 -> {
            val e = owner as LifecycleManager
            e.timer?.cancel()
            // Clearing the field means a repeat call finds no timer, and the safe call then skips
            // the cancel.
            e.timer = null
            Unit
        }
        else -> {
            val v = owner as DataModule
            ABTestValidator(v.sdkVersionValidator.value)
        }
    }
}
