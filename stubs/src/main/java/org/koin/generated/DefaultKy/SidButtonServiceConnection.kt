// Stand-in for the binding to the Sber app's service: the Sber app is not here, so nothing is read from it.
package org.koin.generated.DefaultKy

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import sid.sdk.auth.view.SIDButton

/**
 * The Sber ID button's binding to the Sber app's service; [bound] holds while the binding lasts
 * (the button shows its loader meanwhile). The service's interface is not in this tree, so on
 * connection nothing is read: the binding is ended and the button shows its text.
 */
class SidButtonServiceConnection(private val button: SIDButton) : ServiceConnection {
    @JvmField
    var bound = false

    override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
        button.scheduleServiceUnbind2()
    }

    override fun onServiceDisconnected(name: ComponentName?) {
        bound = false
    }
}
