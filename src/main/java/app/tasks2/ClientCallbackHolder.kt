/*
 * Acts as one object for several callback roles, each reading the mutable target as a different
 * type. Connection events treat it as a ConnectionManager, the property delegate as a list, and
 * task success, failure and cancel as a CountDownLatch. Calling a role whose type does not match
 * target throws a cast exception.
 */
package app.tasks2

import android.os.Bundle
import app.interaction.ConnectionCallbacks
import app.interaction.ConnectionManager
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.tasks.OnCanceledListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import java.util.concurrent.CountDownLatch
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class ClientCallbackHolder(@JvmField var target: Any?) : ConnectionCallbacks, OnFailureListener, OnSuccessListener<Any?>, OnCanceledListener, ReadWriteProperty<Any?, List<*>> {

    /**
     * With a count of 1, the first task callback releases waiters, and later ones leave the latch
     * at zero.
     */
    constructor() : this(CountDownLatch(1))

    /**
     * Leaves target null, so every callback and the delegate throw until target is set.
     */
    constructor(unused: Int) : this(null)

    override fun onConnected(bundle: Bundle?) {
        val connman = target as ConnectionManager
        val lock = connman.lock
        // Manager state is changed and notified under its lock; finally releases the lock even if
        // notification throws.
        lock.lock()
        try {
            connman.connectionResult = ConnectionResult.RESULT_SUCCESS
            ConnectionManager.notifyConnectionChanged(connman)
        } finally {
            lock.unlock()
        }
    }
    override fun onConnectionSuspended(cause: Int) {
        val connman = target as ConnectionManager
        val lock = connman.lock
        lock.lock()
        try {
            // Alternates per call: one suspension sets the flag and forwards to the manager's
            // callbacks, and the next clears it and goes to notifySuspended instead.
            if (connman.suspended) {
                connman.suspended = false
                ConnectionManager.notifySuspended(connman, cause)
            } else {
                connman.suspended = true
                connman.callbacks.onConnectionSuspended(cause)
            }
        } finally {
            lock.unlock()
        }
    }
    override fun onConnectionFailed(result: ConnectionResult) {
        val connman = target as ConnectionManager
        val lock = connman.lock
        lock.lock()
        try {
            connman.connectionResult = result
            ConnectionManager.notifyConnectionChanged(connman)
        } finally {
            lock.unlock()
        }
    }
    override fun getValue(thisRef: Any?, property: KProperty<*>): List<*> {
        return target as List<*>
    }
    // Only the first non-empty list is accepted
    override fun setValue(thisRef: Any?, property: KProperty<*>, value: List<*>) {
        // For example, with target empty, setting [a] stores it. A later [b] is ignored, and an
        // empty value never replaces anything.
        if ((target as List<*>).isEmpty() && value.isNotEmpty()) {
            target = value
        }
    }
    override fun onCanceled() {
        (target as CountDownLatch).countDown()
    }
    override fun onFailure(exception: Exception) {
        (target as CountDownLatch).countDown()
    }
    override fun onSuccess(result: Any?) {
        (target as CountDownLatch).countDown()
    }}
