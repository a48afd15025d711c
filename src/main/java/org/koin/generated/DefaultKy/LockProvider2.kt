/*
 * Returns a new ReentrantReadWriteLock on every call, so no two callers share one.
 */
package org.koin.generated.DefaultKy

import java.util.concurrent.locks.ReentrantReadWriteLock

object LockProvider2 : () -> ReentrantReadWriteLock {
    override fun invoke(): ReentrantReadWriteLock {
        return ReentrantReadWriteLock()
    }
}
