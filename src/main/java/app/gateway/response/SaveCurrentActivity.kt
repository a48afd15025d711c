/*
 * Stores the activity's class name and launching intent on the lifecycle manager, replacing
 * whatever was saved for the previous activity.
 */
package app.gateway.response

import android.app.Activity

import cloud.galvenor.mobile_sdk.managers.LifecycleManager

class SaveCurrentActivity(
    private val manager: LifecycleManager,
    private val activity: Activity,
) : () -> Unit {
    override fun invoke() {
        val a = activity
        val e = manager
        e.currentActivityName = a.javaClass.name
        e.currentIntent = a.intent
    }
}
