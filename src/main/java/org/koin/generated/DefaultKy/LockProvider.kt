/*
 * Supplies a new ReentrantReadWriteLock on every call, so the shared INSTANCE shares no lock
 * between callers.
 */
package org.koin.generated.DefaultKy

import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.jvm.internal.Lambda

class LockProvider : Lambda<Any?>(0), Function0<Any?> {

    override fun invoke(): Any? {
        return ReentrantReadWriteLock()
    }

    companion object {
        @JvmField
        val INSTANCE = LockProvider()
    }
}
